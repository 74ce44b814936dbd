package selsatec.code;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.IAptService;
import selsatec.code.template.Templates;

/**
 * The RMI service that runs the generators: started by main, reached by callers as "engine".
 */
public class Engine extends UnicastRemoteObject implements IEngine {
	public static final String NAME = "engine";

	Registry registry;

	public Engine(Registry registry) throws RemoteException {
		this.registry = registry;
	}

	/**
	 * Without a model, generates the project: every config generator, then every limit one, which
	 * merge into the files that config writes. With a model, every codes generator for that model.
	 * Each generator is loaded from webinfo/classes or the engine's own class path.
	 */
	public void compile(Project project, Model model, String webinfo) throws Exception {
		for (String type : model == null ? new String[] { "config", "limit" } : new String[] { "codes" }) {
			String[] names = Templates.getTemplateList(project.framework, type);
			if (names == null) {
				throw new Exception("unknown framework: " + project.framework);
			}
			for (String name : names) {
				Object generator = SelsatecClassLoader.getInstance(webinfo + "/classes").getClass(name)
						.getDeclaredConstructor().newInstance();
				try {
					((IAptService) generator).aptService(project, model);
				} finally {
					SelsatecClassLoader.nullInstance(generator);
				}
			}
		}
	}

	/** Unbinds and unexports the engine and its registry, so that its process ends. */
	public void close() throws RemoteException {
		try {
			registry.unbind(NAME);
		} catch (NotBoundException e) {
			// already unbound
		}
		unexportObject(this, true);
		unexportObject(registry, true);
	}

	/** Starts a registry on the port in args[0] (1099 when none) and binds a new Engine in it. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
		Registry registry = LocateRegistry.createRegistry(port);
		registry.bind(NAME, new Engine(registry));
		System.out.println("engine bound as \"" + NAME + "\" in the RMI registry on port " + port);
	}
}
