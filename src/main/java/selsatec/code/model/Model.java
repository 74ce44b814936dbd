/*
 * Holds one entity's table, captions and feature switches, plus its Property and Config lists. The
 * lookup methods scan those lists in insertion order and return the first match or null. When
 * several properties carry the same marker, the earliest one wins. The short getXKey methods
 * forward to the named key finders, and getForeignKey falls back to the primary key.
 */
package selsatec.code.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Model implements Serializable {
	public String name = "";
	public String table = "";
	public String caption = "";
	public String action = "";
	public String namespace = "";
	public String path = "";
	public String display = "";
	public String mutual = "";
	public String handle = "";
	/**
	 * The Boolean getters return the object as stored, so a setter given null hands null back;
	 * getTemp is the exception.
	 */
	public Boolean query = false;
	public Boolean add = false;
	public Boolean update = false;
	public Boolean del = false;
	public Boolean details = false;
	public Boolean export = false;
	public Boolean report = false;
	public Boolean workflow = false;
	public Boolean temp = false;
	public Boolean created = false;

	public String source = "";

	/**
	 * getConfigs and getPropertys return these live lists, so callers that add or remove through
	 * them change the model itself.
	 */
	List<Config> configs = new ArrayList<Config>();

	List<Property> propertys = new ArrayList<Property>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}
	public String getNamespace() {
		return namespace;
	}
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public Boolean getQuery() {
		return query;
	}

	public void setQuery(Boolean query) {
		this.query = query;
	}

	public Boolean getAdd() {
		return add;
	}

	public void setAdd(Boolean add) {
		this.add = add;
	}

	public Boolean getUpdate() {
		return update;
	}

	public void setUpdate(Boolean update) {
		this.update = update;
	}

	public Boolean getDel() {
		return del;
	}

	public void setDel(Boolean del) {
		this.del = del;
	}

	public Boolean getDetails() {
		return details;
	}

	public void setDetails(Boolean details) {
		this.details = details;
	}

	public Boolean getCreated() {
		return created;
	}

	public void setCreated(Boolean created) {
		this.created = created;
	}

	/**
	 * Calls equals on each property's relate, so a property whose relate is null throws
	 * NullPointerException instead of being skipped.
	 */
	public Property getRelateProperty(String modelName) {
		for (Property c : propertys) {
			if (c.relate.equals(modelName)) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Keeps properties with a non-blank relate and input exactly "o2o". The relate check runs
	 * first, but a related property with a null input still throws.
	 */
	public List<Property> getO2OPropertys() {
		List<Property> list = new ArrayList<Property>();
		for (Property c : propertys) {
			if (c.getRelate() != null && !c.getRelate().trim().equals("") && c.getInput().equals("o2o")) {
				list.add(c);
			}
		}
		return list;
	}
	public Property getProperty(String name) {
		for (Property c : propertys) {
			if (c.getName().equals(name)) {
				return c;
			}
		}
		return null;
	}

	public Property getPropertyByColumn(String column) {
		for (Property c : propertys) {
			if (c.getColumn().equals(column)) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Property declares no equals, so this removes by identity and only the same instance goes.
	 */
	public void removeProperty(Property property) {
		propertys.remove(property);
	}

	public List<Property> getPropertys() {
		return propertys;
	}

	public void setPropertys(List<Property> propertys) {
		this.propertys = propertys;
	}

	public void addPropertys(Property property) {
		propertys.add(property);
	}

	public Config getConfig(String name) {
		for (Config c : configs) {
			if (c.getName().equals(name)) {
				return c;
			}
		}
		return null;
	}

	public void removeConfig(Config config) {
		configs.remove(config);
	}

	public List<Config> getConfigs() {
		return configs;
	}

	public void setConfigs(List<Config> configs) {
		this.configs = configs;
	}

	public void addConfigs(Config config) {
		configs.add(config);
	}

	/**
	 * Each short alias below delegates to its full finder; for example, getFKey inherits
	 * getForeignKey's fallback to the primary key.
	 */
	public Property getPKey() {
		return getPrimaryKey();
	}

	public Property getFKey() {
		return getForeignKey();

	}

	public Property getTKey() {
		return getTreeKey();

	}

	public Property getDKey() {
		return getDeleteKey();

	}
	public Property getHKey() {
		return getHostKey();
		
	}
	
	/**
	 * Unboxes each primary marker, so a property whose marker was set to null throws here. The
	 * same holds for the tree, foreign, family, host, flag and delete finders.
	 */
	public Property getPrimaryKey() {
		for (Property c : propertys) {
			if (c.getPrimary()) {
				return c;
			}
		}
		return null;
	}

	public Property getTreeKey() {
		for (Property c : propertys) {
			if (c.getTree()) {
				return c;
			}
		}
		return null;
	}

	/**
	 * If no property is foreign, the primary key is returned instead. For example, with [id
	 * primary, parentId tree] this yields id, and it is null only when neither marker exists.
	 */
	public Property getForeignKey() {
		for (Property c : propertys) {
			if (c.getForeign()) {
				return c;
			}
		}
		return getPrimaryKey();
	}

	public Property getFamilyKey() {
		for (Property c : propertys) {
			if (c.getFamily()) {
				return c;
			}
		}
		return null;
	}
	public Property getHostKey() {
		for (Property c : propertys) {
			if (c.host) {
				return c;
			}
		}
		return null;
	}
	public Property getFlagKey() {
		for (Property c : propertys) {
			if (c.getFlag()) {
				return c;
			}
		}
		return null;
	}
	/**
	 * Returns every property marked flag or sign, in list order, whereas getFlagKey returns only
	 * the first flagged one.
	 */
	public List<Property> getSignKeys() {
		List<Property> list = new ArrayList<Property>();
		for (Property c : propertys) {
			if (c.getFlag() || c.getSign()) {
				list.add(c);
			}
		}
		return list;
	}
	public Property getDeleteKey() {
		for (Property c : propertys) {
			if (c.getDelete()) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Collects properties whose method string is non-null and not blank after trimming.
	 */
	public List<Property> getMethods() {
		List<Property> list = new ArrayList<Property>();
		for (Property c : propertys) {
			if (c.getMethod() != null && !c.getMethod().trim().equals("")) {
				list.add(c);
			}
		}
		return list;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Boolean getExport() {
		return export;
	}

	public void setExport(Boolean export) {
		this.export = export;
	}

	public String getMutual() {
		return mutual;
	}

	public void setMutual(String mutual) {
		this.mutual = mutual;
	}

	public Boolean getWorkflow() {
		return workflow;
	}

	public void setWorkflow(Boolean workflow) {
		this.workflow = workflow;
	}

	public String getHandle() {
		return handle;
	}

	public void setHandle(String handle) {
		this.handle = handle;
	}

	public Boolean getReport() {
		return report;
	}

	public void setReport(Boolean report) {
		this.report = report;
	}

	public Boolean getTemp() {
		// The only getter here that maps a null flag to false.
		return temp == null ? false : temp;
	}

	public void setTemp(Boolean temp) {
		this.temp = temp;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
