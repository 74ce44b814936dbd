/*
 * Contract for a generator that emits output for a project and model.
 */
package selsatec.code.runtime;

import selsatec.code.model.Model;
import selsatec.code.model.Project;

public interface IAptService {
	public void aptService(Project project ,Model model)throws AptException;
}
