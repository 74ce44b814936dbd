/*
 * Holds a project's settings strings, such as paths, charset and package names, plus its Model and
 * Source lists. Lookups by name or table scan those lists in order and return the first match or
 * null. getModels(String) instead builds a new list of every model whose source string equals the
 * argument. The list getters return the live lists, so changes made through them affect the
 * project.
 */
package selsatec.code.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Project implements Serializable {
	public String name = "";
	public String path = "";
	public String caption = "";
	public String charset = "";
	public String author = "";
	public String framework = "";
	public String type = "";
	public String copy = "";
	public String src_path = "";
	public String WebRoot_path = "";
	public String act_pkg = "";
	public String interceptor_pkg = "";
	public String helper_pkg = "";
	public String svc_ifc_pkg = "";
	public String svc_impl_pkg = "";
	public String dao_ifc_pkg = "";
	public String dao_impl_pkg = "";
	public String model_pkg = "";
	public String mapping_path = "";

	public String url_context = "";

	public String namespace = "";

	public String source = "";

	/**
	 * Read by the lookups below; setModels replaces the list object rather than copying into it.
	 */
	List<Model> models = new ArrayList<Model>();

	List<Source> sources = new ArrayList<Source>();


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getSrc_path() {
		return src_path;
	}

	public void setSrc_path(String src_path) {
		this.src_path = src_path;
	}

	public String getWebRoot_path() {
		return WebRoot_path;
	}

	/**
	 * Assigns without this because the parameter differs from the field only in the case of its
	 * first letter.
	 */
	public void setWebRoot_path(String webRoot_path) {
		WebRoot_path = webRoot_path;
	}

	public String getAct_pkg() {
		return act_pkg;
	}

	public void setAct_pkg(String act_pkg) {
		this.act_pkg = act_pkg;
	}

	public String getSvc_ifc_pkg() {
		return svc_ifc_pkg;
	}

	public void setSvc_ifc_pkg(String svc_ifc_pkg) {
		this.svc_ifc_pkg = svc_ifc_pkg;
	}

	public String getSvc_impl_pkg() {
		return svc_impl_pkg;
	}

	public void setSvc_impl_pkg(String svc_impl_pkg) {
		this.svc_impl_pkg = svc_impl_pkg;
	}

	public String getDao_ifc_pkg() {
		return dao_ifc_pkg;
	}

	public void setDao_ifc_pkg(String dao_ifc_pkg) {
		this.dao_ifc_pkg = dao_ifc_pkg;
	}

	public String getDao_impl_pkg() {
		return dao_impl_pkg;
	}

	public void setDao_impl_pkg(String dao_impl_pkg) {
		this.dao_impl_pkg = dao_impl_pkg;
	}

	public String getModel_pkg() {
		return model_pkg;
	}

	public void setModel_pkg(String model_pkg) {
		this.model_pkg = model_pkg;
	}

	public String getMapping_path() {
		return mapping_path;
	}

	public void setMapping_path(String mapping_path) {
		this.mapping_path = mapping_path;
	}

	public List<Source> getSources() {
		return sources;
	}

	public void setSources(List<Source> sources) {
		this.sources = sources;
	}

	public void addSource(Source source) {
		sources.add(source);
	}

	public void removeSource(Source source) {
		sources.remove(source);
	}

	/**
	 * Calls equals on each source's name, so a Source with a null name throws
	 * NullPointerException.
	 */
	public Source getSource(String name) {
		for (Source s : sources) {
			if (s.getName().equals(name))
				return s;
		}
		return null;
	}

	/**
	 * Returns right after removing the first match, because continuing the for-each loop after a
	 * remove would make its iterator throw ConcurrentModificationException. Only the first source
	 * with that name is removed.
	 */
	public void removeSource(String sourceName) {
		for (Source s : sources) {
			if (s.getName().equals(sourceName)) {
				sources.remove(s);
				return;
			}
		}
	}

	/**
	 * Calls equals on each model's source, so a model with a null source throws. A null argument
	 * matches nothing and gives an empty list.
	 */
	public List<Model> getModels(String sourceName) {
		List<Model> list = new ArrayList<Model>();
		for (Model m : models) {
			if (m.getSource().equals(sourceName)) {
				list.add(m);
			}
		}
		return list;
	}

	public List<Model> getModels() {
		return models;
	}

	public void setModels(List<Model> models) {
		this.models = models;
	}

	public void addModel(Model model) {
		models.add(model);
	}

	/**
	 * index must be from 0 to the list size, or ArrayList throws IndexOutOfBoundsException. Models
	 * from index onward shift one place back.
	 */
	public void addModel(Model model, int index) {
		models.add(index, model);

	}

	/**
	 * Returns the first model whose table equals the argument; a null argument matches nothing and
	 * returns null.
	 */
	public Model getModelByTable(String table) {

		for (Model m : models) {
			if (m.getTable().equals(table)) {
				return m;
			}
		}
		return null;
	}
	public Model getModel(String modelName) {
		// A null or empty name returns null before the scan, so a model with an empty name is
		// never found here.
		if(modelName==null||modelName.equals("")){return null;}
		for (Model m : models) {
			if (m.getName().equals(modelName)) {
				return m;
			}
		}
		return null;
	}


	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getFramework() {
		return framework;
	}

	public void setFramework(String framework) {
		this.framework = framework;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCopy() {
		return copy;
	}

	public void setCopy(String copy) {
		this.copy = copy;
	}

	public String getInterceptor_pkg() {
		return interceptor_pkg;
	}

	public void setInterceptor_pkg(String interceptor_pkg) {
		this.interceptor_pkg = interceptor_pkg;
	}

	public String getUrl_context() {
		return url_context;
	}

	public void setUrl_context(String url_context) {
		this.url_context = url_context;
	}

	public String getHelper_pkg() {
		return helper_pkg;
	}

	public void setHelper_pkg(String helper_pkg) {
		this.helper_pkg = helper_pkg;
	}
}
