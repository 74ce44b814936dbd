/*
 * Holds the registry of code-generation templates as a static list that is filled once when the
 * class is initialized. Each template has a name and four arrays of fully qualified generator
 * class names, grouped as codes, config, limit and tabler. Only one template, SSIbatis, is
 * registered. getTemplates exposes the whole list, and getTemplateList picks one group from a
 * template by name and group key. The classes are named only as strings, so the compiler does not
 * check that they exist.
 */
package selsatec.code.template;

import java.util.ArrayList;
import java.util.List;

public class Templates{
	
	/**
	 * Shared static state: getTemplates hands out this same list object, so any change a caller
	 * makes to it is seen by every later lookup, including getTemplateList.
	 */
	static List<Template> templates = new ArrayList<Template>();
			
	static{
		// The template is reached afterwards through get(0), which is correct only because it is
		// the first element added; inserting another add before it would make these setters
		// configure the wrong template.
		templates.add(new Template());
		templates.get(0).setName("SSIbatis");
		// Twelve generator names, including dao_interface, returned for type "codes". Renaming or
		// moving a generator class must be mirrored in its string here, because the compiler does
		// not check these strings.
		templates.get(0).setCodes(
		new String[]{"selsatec.code.template.SSIbatis.codes.action_class",
		"selsatec.code.template.SSIbatis.codes.dao_class",
		"selsatec.code.template.SSIbatis.codes.dao_interface",
		"selsatec.code.template.SSIbatis.codes.editor_jsp",
		"selsatec.code.template.SSIbatis.codes.index_jsp",
		"selsatec.code.template.SSIbatis.codes.mapping_part_xml",
		"selsatec.code.template.SSIbatis.codes.mapping_xml",
		"selsatec.code.template.SSIbatis.codes.model_class",
		"selsatec.code.template.SSIbatis.codes.service_class",
		"selsatec.code.template.SSIbatis.codes.service_interface",
		"selsatec.code.template.SSIbatis.codes.stats_jsp",
		"selsatec.code.template.SSIbatis.codes.xml_config"});
		// Twenty-one config entries, returned by getTemplateList for type "config".
		templates.get(0).setConfig(
		new String[]{"selsatec.code.template.SSIbatis.config.ActionHelper_java",
		"selsatec.code.template.SSIbatis.config.applicationContext_Action_xml",
		"selsatec.code.template.SSIbatis.config.applicationContext_Dao_xml",
		"selsatec.code.template.SSIbatis.config.applicationContext_Priv_xml",
		"selsatec.code.template.SSIbatis.config.applicationContext_Service_xml",
		"selsatec.code.template.SSIbatis.config.config_properties",
		"selsatec.code.template.SSIbatis.config.export_jsp",
		"selsatec.code.template.SSIbatis.config.get_tld",
		"selsatec.code.template.SSIbatis.config.GetTagHelper_java",
		"selsatec.code.template.SSIbatis.config.log4j_properties",
		"selsatec.code.template.SSIbatis.config.LoggerHelper_java",
		"selsatec.code.template.SSIbatis.config.LoginHelper_java",
		"selsatec.code.template.SSIbatis.config.MemCache_java",
		"selsatec.code.template.SSIbatis.config.page_jsp",
		"selsatec.code.template.SSIbatis.config.sqlmapconfig_xml",
		"selsatec.code.template.SSIbatis.config.struts_default_xml",
		"selsatec.code.template.SSIbatis.config.struts_properties",
		"selsatec.code.template.SSIbatis.config.struts_xml",
		"selsatec.code.template.SSIbatis.config.Trigger_java",
		"selsatec.code.template.SSIbatis.config.upload_jsp",
		"selsatec.code.template.SSIbatis.config.web_xml"
		});
		// The limit group, returned for type "limit"; like the other groups, its entries are plain
		// strings and must match the real class names exactly.
		templates.get(0).setLimit(
		new String[]{"selsatec.code.template.SSIbatis.limit.callback_jsp",
		"selsatec.code.template.SSIbatis.limit.c_desktop_jsp",
		"selsatec.code.template.SSIbatis.limit.c_window_jsp",
		"selsatec.code.template.SSIbatis.limit.details_jsp",
		"selsatec.code.template.SSIbatis.limit.edit_jspl",
		"selsatec.code.template.SSIbatis.limit.example_jsp",
		"selsatec.code.template.SSIbatis.limit.frame_jsp",
		"selsatec.code.template.SSIbatis.limit.GroupAction_java",
		"selsatec.code.template.SSIbatis.limit.group_details_jsp",
		"selsatec.code.template.SSIbatis.limit.group_edit_jsp",
		"selsatec.code.template.SSIbatis.limit.group_list_jsp",
		"selsatec.code.template.SSIbatis.limit.header_jsp",
		"selsatec.code.template.SSIbatis.limit.icons_jsp",
		"selsatec.code.template.SSIbatis.limit.index_jsp",
		"selsatec.code.template.SSIbatis.limit.IndexAction_java",
		"selsatec.code.template.SSIbatis.limit.ISrvGroupDao_java",
		"selsatec.code.template.SSIbatis.limit.ISrvGroupService_java",
		"selsatec.code.template.SSIbatis.limit.ISrvLimitedDao_java",
		"selsatec.code.template.SSIbatis.limit.ISrvLimitedService_java",
		"selsatec.code.template.SSIbatis.limit.ISrvProjectDao_java",
		"selsatec.code.template.SSIbatis.limit.ISrvProjectService_java",
		"selsatec.code.template.SSIbatis.limit.ISrvUserDao_java",
		"selsatec.code.template.SSIbatis.limit.ISrvUserService_java",
		"selsatec.code.template.SSIbatis.limit.left_jsp",
		"selsatec.code.template.SSIbatis.limit.LimitAction_java",
		"selsatec.code.template.SSIbatis.limit.limit_index_jsp",
		"selsatec.code.template.SSIbatis.limit.limit_limit_jsp",
		"selsatec.code.template.SSIbatis.limit.login_jsp",
		"selsatec.code.template.SSIbatis.limit.LoginAction_java",
		"selsatec.code.template.SSIbatis.limit.LoginFilter_java",
		"selsatec.code.template.SSIbatis.limit.password_jsp",
		"selsatec.code.template.SSIbatis.limit.ProjectAction_java",
		"selsatec.code.template.SSIbatis.limit.project_details_jsp",
		"selsatec.code.template.SSIbatis.limit.project_edit_jsp",
		"selsatec.code.template.SSIbatis.limit.project_list_jsp",
		"selsatec.code.template.SSIbatis.limit.right_jsp",
		"selsatec.code.template.SSIbatis.limit.separator_jsp",
		"selsatec.code.template.SSIbatis.limit.shortcut_jsp",
		"selsatec.code.template.SSIbatis.limit.SrvGroup_ibt_xml",
		"selsatec.code.template.SSIbatis.limit.SrvGroup_java",
		"selsatec.code.template.SSIbatis.limit.SrvGroupDao_java",
		"selsatec.code.template.SSIbatis.limit.SrvGroupService_java",
		"selsatec.code.template.SSIbatis.limit.SrvLimited_ibt_xml",
		"selsatec.code.template.SSIbatis.limit.SrvLimited_java",
		"selsatec.code.template.SSIbatis.limit.SrvLimitedDao_java",
		"selsatec.code.template.SSIbatis.limit.SrvLimitedService_java",
		"selsatec.code.template.SSIbatis.limit.SrvProject_ibt_xml",
		"selsatec.code.template.SSIbatis.limit.SrvProject_java",
		"selsatec.code.template.SSIbatis.limit.SrvProjectDao_java",
		"selsatec.code.template.SSIbatis.limit.SrvProjectService_java",
		"selsatec.code.template.SSIbatis.limit.SrvUser_ibt_xml",
		"selsatec.code.template.SSIbatis.limit.SrvUser_java",
		"selsatec.code.template.SSIbatis.limit.SrvUserDao_java",
		"selsatec.code.template.SSIbatis.limit.SrvUserService_java",
		"selsatec.code.template.SSIbatis.limit.switcher_jsp",
		"selsatec.code.template.SSIbatis.limit.SystemHelper_java",
		"selsatec.code.template.SSIbatis.limit.themes_jsp",
		"selsatec.code.template.SSIbatis.limit.UserAction_java",
		"selsatec.code.template.SSIbatis.limit.user_details_jsp",
		"selsatec.code.template.SSIbatis.limit.user_edit_jsp",
		"selsatec.code.template.SSIbatis.limit.user_list_jsp",
		"selsatec.code.template.SSIbatis.limit.welcome_jsp",
		"selsatec.code.template.SSIbatis.limit.xml_config"
		});
		// Four tabler entries, returned for type "tabler".
		templates.get(0).setTabler(
		new String[]{"selsatec.code.template.SSIbatis.tabler.common",
		"selsatec.code.template.SSIbatis.tabler.content",
		"selsatec.code.template.SSIbatis.tabler.member",
		"selsatec.code.template.SSIbatis.tabler.property"});
	}
	
	/**
	 * Returns the live static list, not a copy, so callers share and can change the registry.
	 */
	public static List<Template> getTemplates(){
		return templates;
	}
	
	/**
	 * Finds the first template whose name equals name, then maps type by exact, case-sensitive
	 * comparison to one of its four arrays. Example: ("SSIbatis", "tabler") returns the four-entry
	 * tabler array, while ("SSIbatis", "Codes") returns null. An unknown name also yields null, so
	 * callers must handle null.
	 */
	public static String[] getTemplateList(String name,String type){
		for(Template t:templates){
			// A null name causes no error as long as getName() is non-null, since equals(null) is
			// false; type, however, must not be null once a name matches, or type.equals throws
			// NullPointerException.
			if(t.getName().equals(name)){
				if(type.equals("config")){
					return t.getConfig();
				}
				if(type.equals("limit")){
					return t.getLimit();
				}
				if(type.equals("tabler")){
					return t.getTabler();
				}
				if(type.equals("codes")){
					return t.getCodes();
				}
				// A matching name with an unknown type returns null immediately, so later
				// templates with the same name are never examined.
				return null;
			}
		}
		// Reached when no template name matches, including when the list is empty.
		return null;
	}
}
