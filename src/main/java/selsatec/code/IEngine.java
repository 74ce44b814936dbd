/*
 * RMI remote contract: compile takes a Project, a Model and a string, and close is a separate
 * call.
 */
package selsatec.code;

import java.rmi.Remote;
import java.rmi.RemoteException;

import selsatec.code.model.Model;
import selsatec.code.model.Project;

public interface IEngine extends Remote {
	void compile(Project project, Model model, String webinfo) throws RemoteException, Exception;

	void close() throws RemoteException;
}
