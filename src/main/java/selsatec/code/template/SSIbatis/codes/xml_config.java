/*
 * Generates, for one model, the configuration entries its web layer needs and merges each into a
 * shared project file. aptService prints nine numbered text sections through out, each after
 * out.setIndex(N), then calls complete. Each section holds one snippet: a Struts package, Dao,
 * Service and Action Spring beans, two sqlMap resource lines, a TLD function and a static lookup
 * method. Each $N_follow method rebuilds the target path from project and model fields and falls
 * back to fixed anchors when no earlier entry matches. $9_follow works from the model's properties
 * rather than its text.
 */
package selsatec.code.template.SSIbatis.codes;

import selsatec.code.model.Model;
import selsatec.code.model.Option;
import selsatec.code.model.Project;
import selsatec.code.model.Property;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Section numbers in aptService and the $N_follow suffixes must stay aligned, since each follow
 * method builds its pattern for exactly the snippet printed under its number.
 */
public class xml_config extends AptBase implements IAptService {

	// Each $N_follow merges the text printed under index N into its target file:
	// an existing entry matching strReg is replaced, otherwise the text is inserted at a fallback anchor.
	public void $1_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.WebRoot_path+"/WEB-INF/"+pathg(or(project.namespace, "default"))+or(project.namespace, "default")+"-struts.xml";
		// The optional leading group also matches the caption comment printed before the package,
		// so a rerun replaces that comment together with the block instead of leaving a second
		// copy. The lazy [\s\S]*? stops at the first </package> after the name.
		String strReg = "(<!--\\s*?"+model.caption+"[^>^<]*>[\\s]*)?<package name=\""+pkgd(project.namespace)+pkgd(model.namespace)+model.action+"\".[\\s\\S]*?.</package>";
		// When no package for this action exists, the snippet goes just before the closing root
		// tag.
		if(!insert(filename, strReg, text.trim()))
			insert(filename, "</struts>", "\t"+text.trim()+"\n</struts>");
	}

	
	public void $2_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.WebRoot_path+"/WEB-INF/applicationContext-Dao.xml";
		String strReg = "(<!--\\s*?"+model.caption+"[^>^<]*>[\\s]*)?<bean id=\""+forMat(model.name)+"Dao\".[\\s\\S]*?.</bean>";
		// Three tiers: replace the existing bean; otherwise add it after the section marker
		// comment; otherwise create that marker before </beans>. The first model written to a
		// fresh file therefore sets up the marker that later models attach to.
		if(!insert(filename, strReg, text.trim()))
			if(!insert(filename, "<!--Dao Beans-->", "<!--Dao Beans-->\n\t"+text.trim()))
				insert(filename, "</beans>", "\n\t<!--Dao Beans-->\n\t"+text.trim()+"\n</beans>");
	}
	
	
	public void $3_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.WebRoot_path+"/WEB-INF/applicationContext-Service.xml";
		String strReg = "(<!--\\s*?"+model.caption+"[^>^<]*>[\\s]*)?<bean id=\""+forMat(model.name)+"Service\".[\\s\\S]*?.</bean>";
		if(!insert(filename, strReg, text.trim()))
			if(!insert(filename, "<!--Service Beans-->", "<!--Service Beans-->\n\t"+text.trim()))
				insert(filename, "</beans>", "\n\t<!--Service Beans-->\n\t"+text.trim()+"\n</beans>");
	}
	
	
	public void $4_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.WebRoot_path+"/WEB-INF/"+pathg(or(project.namespace, "default"))+or(project.namespace, "default")+"-applicationContext-Action.xml";
		String strReg = "(<!--\\s*?"+model.caption+"[^>^<]*>[\\s]*)?<bean id=\""+forMat(model.name)+"Action\".[\\s\\S]*?.</bean>";
		if(!insert(filename, strReg, text.trim()))
			if(!insert(filename, "<!--Action Beans-->", "<!--Action Beans-->\n\t"+text.trim()))
				insert(filename, "</beans>", "\n\t<!--Action Beans-->\n\t"+text.trim()+"\n</beans>");
	}
	
	
	public void $5_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.WebRoot_path+"/WEB-INF/configs/sqlmapConfig-"+ForMat(model.source)+".xml";
		// Both sqlMap patterns anchor on the file name after a slash or quote. ".ibt.xml" cannot
		// match the ".part.ibt.xml" line, so sections 5 and 6 never overwrite each other.
		String strReg = "<sqlMap[^>^<]*[/\"]"+ForMat(model.name)+"\\.ibt\\.xml[\\s\\S]*?./>";
		if(!insert(filename, strReg, text.trim()))
			insert(filename, "</sqlMapConfig>", "\n\t"+text.trim()+"\n</sqlMapConfig>");
	}
	
	
	public void $6_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.WebRoot_path+"/WEB-INF/configs/sqlmapConfig-"+ForMat(model.source)+".xml";
		String strReg = "<sqlMap[^>^<]*[/\"]"+ForMat(model.name)+"\\.part\\.ibt\\.xml[\\s\\S]*?./>";
		// With no existing part mapping, the entry is placed right after the <settings .../>
		// element. $1 writes the captured element back so it stays in place.
		if(!insert(filename, strReg, text.trim()))
			insert(filename, "(<settings[^>^<]*/>)", "$1\n\n\t"+text.trim());
	}
		
	
	public void $7_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.src_path+"/META-INF/get.tld";
		// The <name> text must come right after <function>, with no tags between them, for the
		// entry to be found and replaced.
		String strReg = "<function>[^>^<]*<name>"+ForMat(model.name)+"</name>[\\s\\S]*?</function>";
		if(!insert(filename, strReg, text.trim()))
			insert(filename, "</taglib>", "\n\t"+text.trim()+"\n</taglib>");
	}
	
	
	public void $8_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.src_path+"/"+path(project.helper_pkg)+"/GetTagHelper.java";
		// The optional group matches the Javadoc-style comment printed in section 8, and the lazy
		// match ends at the first closing brace after the signature.
		String strReg = "(/\\*\\*根据ID取"+model.caption+"[^/]*/[\\s]*)?public.*.Get"+ForMat(model.name)+"\\([\\s\\S]*?.\\}";
		// The fallback requires the brace to follow GetTagHelper directly. The new method becomes
		// the first member of the class.
		if(!insert(filename, strReg, text.trim()))
			insert(filename, "public\\s*?class\\s*?GetTagHelper\\{", "public class GetTagHelper{\n\t"+text.trim()+"\n");
	}

	
	public void $9_follow(Project project, Model model, String text) throws AptException{
		String filename = project.path+"/"+project.src_path+"/"+path(project.helper_pkg)+"/SystemHelper.java";
		// Only properties related as SrvProperty, entered through select or combox, with an empty
		// define and at least one option qualify. Each contributes one constant built from its
		// first option.
		for(Property proper:model.getPropertys())
			if(proper.relate.equals("SrvProperty") && (proper.input.equals("select") || proper.input.equals("combox")) && empty(proper.define) && !proper.getOptions().isEmpty()){
					Option option = proper.getOptions().get(0);
					// An option with value ACTIVE and text Active gives ACTIVE("Active"), as the
					// line to add.
					String strKeyValue = option.value+"(\""+option.text+"\"),";
					// find returning -1 is the only case that adds the line, so reruns do not
					// duplicate constants. Each new one goes first after the opening brace.
					if(find(filename, strKeyValue)==-1)
						insert(filename, "Propertype\\{","Propertype{\n\t\t"+strKeyValue+"\n\t\t");
			}
	}

	
	/**
	 * Every section is printed before complete is called. Reordering setIndex calls changes which
	 * follow method receives which snippet.
	 */
	public void aptService(Project project, Model model) throws AptException {	
		setProject(project);
		
		out.print("\n");
		out.setIndex(1);
		out.print("\n\t<package name=\"");
		out.print(pkgd(project.namespace));
		out.print(pkgd(model.namespace));
		out.print(model.action);
		out.print("\" extends=\"struts-default\" namespace=\"");
		out.print(gpath(pkg(project.namespace)));
		out.print(gpath(pkg(model.namespace)));
		out.print("\">\n\t\t<!-- ");
		out.print(model.caption);
		out.print("管理 -->\n\t\t<action name=\"");
		out.print(model.action);
		out.print("_*\" method=\"{1}\" class=\"");
		out.print(forMat(model.name));
		out.print("Action\">\n\t\t\t<result name=\"index\">");
		out.print(model.action);
		// \$ reaches the output as a literal dollar sign. insert expands group references such as
		// the $1 used in $6_follow, and the backslash keeps ${#session.EXTFIX} from being read as
		// one.
		out.print("_index.\\${#session.EXTFIX}jsp</result>\n\t\t\t<result name=\"edit\">");
		out.print(model.action);
		out.print("_edit.\\${#session.EXTFIX}jsp</result>\n\t\t\t<result name=\"details\">");
		out.print(model.action);
		out.print("_details.\\${#session.EXTFIX}jsp</result>\n\t\t\t<result name=\"stats\">");
		out.print(model.action);
		// The first action maps action_* wildcards to methods by name. The second, an alias entry,
		// sends action.* to execute and offers only the index result.
		out.print("_stats.\\${#session.EXTFIX}jsp</result>\n\t\t\t<result name=\"define\">\\${#request.define}</result>\n\t\t</action>\n\t\t<!-- ");
		out.print(model.caption);
		out.print("别名入口 -->\n\t\t<action name=\"");
		out.print(model.action);
		out.print(".*\" method=\"execute\" class=\"");
		out.print(forMat(model.name));
		out.print("Action\">\n\t\t\t<result name=\"index\">");
		out.print(model.action);
		out.print("_index.\\${#session.EXTFIX}jsp</result>\n\t\t</action>\t\n\t</package>\n\t");
		out.print("\n\t\n");
		out.setIndex(2);
		out.print("\n\t<!-- ");
		out.print(model.caption);
		out.print("Dao -->\n\t<bean id=\"");
		out.print(forMat(model.name));
		out.print("Dao\" class=\"");
		out.print(project.dao_impl_pkg);
		out.print(".");
		out.print(ForMat(model.name));
		out.print("Dao\">\n\t\t<property name=\"sqlMapClient\" ref=\"");
		out.print(model.source);
		out.print("SqlMapClient\"></property>\n\t</bean>\t\n\t");
		out.print("\n\t");
		out.print("\n\t\n");
		out.setIndex(3);
		out.print("\n\t<!-- ");
		out.print(model.caption);
		out.print("Service -->\n\t<bean id=\"");
		out.print(forMat(model.name));
		out.print("Service\" class=\"");
		out.print(project.svc_impl_pkg);
		out.print(".");
		out.print(ForMat(model.name));
		out.print("Service\">\n\t\t<property name=\"");
		out.print(forMat(model.name));
		out.print("Dao\" ref=\"");
		out.print(forMat(model.name));
		out.print("Dao\"></property>\n\t</bean>\t\n\t");
		out.print("\n\t");
		out.print("\n\t\n");
		out.setIndex(4);
		out.print("\n\t<!-- ");
		out.print(model.caption);
		out.print("Action -->\n\t<bean id=\"");
		out.print(forMat(model.name));
		out.print("Action\" class=\"");
		out.print(project.act_pkg);
		out.print(dpkg(project.namespace));
		out.print(dpkg(model.namespace));
		out.print(".");
		out.print(Format(model.action));
		out.print("Action\" scope=\"prototype\">\n\t\t<property name=\"");
		out.print(forMat(model.name));
		out.print("Service\" ref=\"");
		out.print(forMat(model.name));
		out.print("Service\"></property>\n\t</bean>\n\t");
		out.print("\n");
		out.setIndex(5);
		out.print("\n    <sqlMap resource=\"");
		out.print(path(project.mapping_path));
		out.print("/");
		out.print(ForMat(model.name));
		out.print(".ibt.xml\" />\n    ");
		out.print("\n    ");
		out.print("\n");
		out.setIndex(6);
		out.print("\n    <sqlMap resource=\"");
		out.print(path(project.mapping_path));
		out.print("/");
		out.print(ForMat(model.name));
		out.print(".part.ibt.xml\" />       \n    ");
		out.print("\n");
		out.setIndex(7);
		out.print("\n\t<function>\n        <name>");
		out.print(ForMat(model.name));
		out.print("</name>  \n        <function-class>");
		out.print(project.helper_pkg);
		out.print(".GetTagHelper</function-class>\n        <function-signature>");
		out.print(project.model_pkg);
		out.print(".");
		out.print(ForMat(model.name));
		out.print(" Get");
		out.print(ForMat(model.name));
		out.print("(java.lang.Object)</function-signature>\n    </function>");
		out.setIndex(8);
		// This comment line is exactly what the optional group in $8_follow's pattern matches.
		out.print("\n\t/**根据ID取");
		out.print(model.caption);
		out.print("**/\n\tpublic static ");
		out.print(project.model_pkg);
		out.print(".");
		out.print(ForMat(model.name));
		out.print(" Get");
		out.print(ForMat(model.name));
		out.print("(Object id){\n\t\t");
		out.print(ForMat(model.name));
		out.print(" ");
		out.print(forMat(model.name));
		out.print(" = (");
		out.print(project.model_pkg);
		out.print(".");
		out.print(ForMat(model.name));
		out.print(") \\$.GetRequest(\"");
		out.print(ForMat(model.name));
		out.print("\\$\"+id);\n\t\tif(");
		out.print(forMat(model.name));
		out.print("!=null)\n\t\t\treturn ");
		out.print(forMat(model.name));
		// The generated getter first checks a request-scoped cache keyed by entity name, $ and id.
		// A null id returns null. Otherwise it dispatches on the id's runtime class: the
		// primary-key type loads by key, the foreign-key type queries by that field. The result is
		// cached before returning.
		out.print(";\n\t\tif(id==null)\n\t\t\treturn null;\n\t\tif(id.getClass()==");
		out.print(stype(model.getPKey().type));
		out.print(".class)\n\t\t\t");
		out.print(forMat(model.name));
		out.print(" = ");
		out.print(ForMat(model.name));
		out.print(".get((");
		out.print(stype(model.getPKey().type));
		out.print(")id);\n\t\telse if(id.getClass()==");
		out.print(stype(model.getFKey().type));
		out.print(".class ");
		// Only when the foreign key is a String does the condition also skip empty ids.
		out.print(stype(model.getFKey().type).equals("String") ?"&& !\\$.empty((String) id)":"");
		out.print(")\n\t\t\t");
		out.print(forMat(model.name));
		out.print(" = ");
		out.print(ForMat(model.name));
		out.print(".Get(\\$.add(");
		out.print(ForMat(model.name));
		out.print(".F.");
		out.print(forMat(model.getFKey().name));
		out.print(",id));\n\t\t\\$.SetRequest(\"");
		out.print(ForMat(model.name));
		out.print("\\$\"+id, ");
		out.print(forMat(model.name));
		out.print(");\n\t\treturn ");
		out.print(forMat(model.name));
		out.print(";\n\t}");
		// Section 9 carries only whitespace, since $9_follow builds its lines from the model's
		// properties.
		out.setIndex(9);
		out.print("\n\t");
		out.print("\n");
		
		complete(project, model);
	}
}
