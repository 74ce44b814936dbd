/*
 * Describes one column of a model: its SQL column settings, Java name and type, display and input
 * hints, and a list of Option values. Model's finders read its boolean markers (primary, foreign,
 * tree, family, host, flag, sign, delete) and its relate, input and method strings to pick key and
 * related properties. getPropertyFlag is the only derived value; every other accessor returns or
 * stores a field directly.
 */
package selsatec.code.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Property implements Serializable {
	public String column = "";
	public String sql_type = "";
	public String length = "";
	/**
	 * Boolean fields start as false, but the setters accept null. Callers that unbox a null
	 * marker, as Model's key finders do, get NullPointerException.
	 */
	public Boolean not_null = false;
	public Boolean primary = false;
	public Boolean foreign = false;
	public Boolean host = false;
	public String name = "";
	public String caption = "";
	public String unit = "";
	public String depict = "";
	public Boolean flag = false;
	public Boolean sign = false;
	public Boolean unique = false;
	public String type = "";
	public Boolean tree = false;
	public Boolean family = false;
	public String order = "";
	/**
	 * Model.getRelateProperty matches this against a model name. A non-blank value together with
	 * input "o2o" puts the property in Model.getO2OPropertys.
	 */
	public String relate = "";
	public Boolean reladd = false;
	public Boolean join = false;
	public Boolean query = false;
	public Boolean list = false;
	public Boolean major = false;
	public Boolean group = false;
	public Boolean sum = false;
	public String add = "";
	public String edit = "";
	public String input = "";
	public String value = "";
	public String filler = "";
	/**
	 * A non-blank value puts this property in Model.getMethods.
	 */
	public String method = "";
	public Boolean delete = false;
	public String define = "";
	/**
	 * getOptions returns this live list, so additions through it and through addOptions both
	 * change it; getPropertyFlag reads its first entry.
	 */
	List<Option> options = new ArrayList<Option>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getSql_type() {
		return sql_type;
	}

	public void setSql_type(String sql_type) {
		this.sql_type = sql_type;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public Boolean getNot_null() {
		return not_null;
	}

	public void setNot_null(Boolean not_null) {
		this.not_null = not_null;
	}

	public Boolean getPrimary() {
		return primary;
	}

	public void setPrimary(Boolean primary) {
		this.primary = primary;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Boolean getTree() {
		return tree;
	}

	public void setTree(Boolean tree) {
		this.tree = tree;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getRelate() {
		return relate;
	}

	public void setRelate(String relate) {
		this.relate = relate;
	}

	public Boolean getQuery() {
		return query;
	}

	public void setQuery(Boolean query) {
		this.query = query;
	}

	public Boolean getList() {
		return list;
	}

	public void setList(Boolean list) {
		this.list = list;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public List<Option> getOptions() {
		return options;
	}

	public void setOptions(List<Option> options) {
		this.options = options;
	}
	public void addOptions(Option option) {
		this.options.add(option);
	}
	public String getDepict() {
		return depict;
	}
	public void setDepict(String depict) {
		this.depict = depict;
	}

	public Boolean getDelete() {
		return delete;
	}

	public void setDelete(Boolean delete) {
		this.delete = delete;
	}

	public Boolean getFamily() {
		return family;
	}

	public void setFamily(Boolean family) {
		this.family = family;
	}

	public String getDefine() {
		return define;
	}

	public void setDefine(String define) {
		this.define = define;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Boolean getMajor() {
		return major;
	}

	public void setMajor(Boolean major) {
		this.major = major;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getAdd() {
		return add;
	}

	public void setAdd(String add) {
		this.add = add;
	}

	public String getEdit() {
		return edit;
	}

	public void setEdit(String edit) {
		this.edit = edit;
	}

	public String getFiller() {
		return filler;
	}

	public void setFiller(String filler) {
		this.filler = filler;
	}

	public Boolean getUnique() {
		return unique;
	}

	public void setUnique(Boolean unique) {
		this.unique = unique;
	}

	public Boolean getSign() {
		return sign;
	}

	public void setSign(Boolean sign) {
		this.sign = sign;
	}

	public Boolean getGroup() {
		return group;
	}

	public void setGroup(Boolean group) {
		this.group = group;
	}

	public Boolean getSum() {
		return sum;
	}

	public void setSum(Boolean sum) {
		this.sum = sum;
	}

	public Boolean getJoin() {
		return join;
	}

	public void setJoin(Boolean join) {
		this.join = join;
	}

	public Boolean getReladd() {
		return reladd;
	}

	public void setReladd(Boolean reladd) {
		this.reladd = reladd;
	}

	/**
	 * Returns the first option's value only when relate is exactly "SrvProperty", input is
	 * "select" or "combox", define is empty and options is non-empty; otherwise it returns "". For
	 * example, relate "SrvProperty", input "combox", define "" and a first option valued "1" give
	 * "1", while any other define gives "". A null relate throws, and a null input or define
	 * throws once the earlier checks pass.
	 */
	public String getPropertyFlag() {
		if (this.relate.equals("SrvProperty")
				&& (this.input.equals("select") || this.input.equals("combox")) && this.define.equals("")
				&& !this.getOptions().isEmpty()) {
			return this.getOptions().get(0).getValue();
		}
		return "";
	}

	public Boolean getHost() {
		return host;
	}

	public void setHost(Boolean host) {
		this.host = host;
	}
	public Boolean getForeign() {
		return foreign;
	}

	public void setForeign(Boolean foreign) {
		this.foreign = foreign;
	}
}
