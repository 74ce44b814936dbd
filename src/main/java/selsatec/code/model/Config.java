package selsatec.code.model;

import java.io.Serializable;

/**
 * A named setting of a Model.
 */
public class Config implements Serializable {
	public String name = "";

	public String getName() {
		return name;
	}
}
