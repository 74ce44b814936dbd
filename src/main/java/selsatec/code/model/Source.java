package selsatec.code.model;

import java.io.Serializable;

/**
 * A data source of the project: drive is the JDBC driver class and address the JDBC url.
 */
public class Source implements Serializable {
	public String name = "";
	public String drive = "";
	public String address = "";
	public String username = "";
	public String password = "";

	public String getName() {
		return name;
	}
}
