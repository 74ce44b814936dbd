package selsatec.code.template;

/**
 * One template of Templates: its name and the generator class names of each of its four lists.
 */
public class Template {
	String name;
	String[] codes;
	String[] config;
	String[] limit;
	String[] tabler;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getCodes() {
		return codes;
	}

	public void setCodes(String[] codes) {
		this.codes = codes;
	}

	public String[] getConfig() {
		return config;
	}

	public void setConfig(String[] config) {
		this.config = config;
	}

	public String[] getLimit() {
		return limit;
	}

	public void setLimit(String[] limit) {
		this.limit = limit;
	}

	public String[] getTabler() {
		return tabler;
	}

	public void setTabler(String[] tabler) {
		this.tabler = tabler;
	}
}
