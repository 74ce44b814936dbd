package selsatec.code.model;

import java.io.Serializable;

/**
 * One choice of a Property: the value stored and the text shown.
 */
public class Option implements Serializable {
	public String value = "";
	public String text = "";

	public String getValue() {
		return value;
	}
}
