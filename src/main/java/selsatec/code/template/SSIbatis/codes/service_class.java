/*
 * Generates the Java source of a service class for one model. aptService sets the target file
 * under the project's service-implementation package, then prints the package line, the imports, a
 * DAO field, and one method per data operation; each method forwards its arguments to the DAO
 * method with the matching suffix. All text goes through sequential out.print calls, so the file
 * holds the text in call order, and a method body stays open until a later print closes it. The
 * model decides what is emitted: a delete key adds a logical-delete method, and the display value
 * "tree" adds a loop that also reaches descendant rows. complete(project, model) runs once the
 * last brace is printed.
 */
package selsatec.code.template.SSIbatis.codes;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class service_class extends AptBase implements IAptService
{
  /**
   * Reads the project's paths, packages and author, and the model's name, caption and keys.
   * model.getPrimaryKey() must return a key, because its type and name feed the id parameters and
   * the tree loops. model.display must be non-null, because equals is called on it.
   */
  public void aptService(Project project,Model model) throws AptException
  {	  		
     		 setProject(project);
 	 // The file is named like the class inside, ForMat(model.name)+"Service": javac accepts a
 	 // public class only in a file of the same name.
 	 setFilename(project.path+"/"+project.src_path+"/"+path(project.svc_impl_pkg)+"/"+
				ForMat(model.name)+"Service.java");
 	 out.setIndex(0);
  out.print("\n");  
 	out.print("package ");
 	out.print(pkg(project.svc_impl_pkg));
 	out.print(";\n\n");
 	out.print("import java.util.List;\n");
 	out.print("import java.util.Map;\n");
 	out.print("import com.selsatec.util.Function;\n" +
 			"\n" +
 			"import ");
 	out.print(pkg(project.dao_ifc_pkg));
 	out.print(".I");
 	out.print(ForMat(model.name));
 	out.print("Dao;\n");
 	out.print("import com.selsatec.web.util.Page;\n");
 	out.print("import ");
 	out.print(pkg(project.model_pkg));
 	out.print(".");
 	out.print(ForMat(model.name));
 	out.print(";\n");
 	// Imports the interface written by the service_interface template, from the same svc_ifc_pkg
 	// and with the same "I"+ForMat(model.name)+"Service" name. The generated class implements that
 	// interface, so both templates must agree on the name.
 	out.print("import ");
 	out.print(pkg(project.svc_ifc_pkg));
 	out.print(".I");
 	out.print(ForMat(model.name));
 	out.print("Service;\n");
 	out.print("import com.selsatec.web.helper.$;\n\n/**\n * ");
 	out.print(model.caption);
 	out.print("的Service实现\n * @author ");
 	out.print(project.author);
 	out.print("\n */\n" +
 			"public class ");
 	out.print(ForMat(model.name));
 	out.print("Service implements I");
 	out.print(ForMat(model.name));
 	out.print("Service\n" +
 			"{\n" +
 			"	I");
 	// Emits the DAO field with no initializer and no constructor. Only the setter printed at the
 	// end fills it, so every delegating method in the generated class depends on that setter
 	// having been called first.
 	out.print(ForMat(model.name));
 	out.print("Dao ");
 	out.print(forMat(model.name));
 	out.print("Dao;\n	\n" +
 			"\n" +
 			"	/**\n" +
 			"	 * 获取所有");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @return\n" +
 			"	 */\n" +
 			"	public List<");
 	out.print(ForMat(model.name));
 	out.print("> get");
 	out.print(ForMat(model.name));
 	// Each emitted method is a one-line delegation: the name suffix, parameters and arguments are
 	// copied onto the DAO call. A signature change here needs the same change in the interface
 	// template and in the DAO that is called.
 	out.print("List(Map params,Integer size)\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao.get");
 	out.print(ForMat(model.name));
 	out.print("List(params,size);\n" +
 			"	}\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 获取");
 	out.print(model.caption);
 	out.print("统计\n" +
 			"	 * @return\n" +
 			"	 */\n" +
 			"	public List get");
 	out.print(ForMat(model.name));
 	out.print("Stats(Map params,Map<String,Object> groups,Map<String,Object> sums)\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao.get");
 	out.print(ForMat(model.name));
 	out.print("Stats(params,groups,sums);\n" +
 			"	}\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 获取");
 	out.print(model.caption);
 	out.print("总数\n" +
 			"	 * @return\n" +
 			"	 */\n" +
 			"	public Long get");
 	out.print(ForMat(model.name));
 	out.print("Count(Map params)\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao.get");
 	out.print(ForMat(model.name));
 	out.print("Count(params);\n" +
 			"	}\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 获取");
 	out.print(model.caption);
 	out.print("自定义求和表达式,比如求和:eval=\"sum(id)\"\n" +
 			"	 * @return\n" +
 			"	 */	\n" +
 			"	public <T> T get");
 	out.print(ForMat(model.name));
 	out.print("Eval(String eval,Map params)\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao.get");
 	out.print(ForMat(model.name));
 	out.print("Eval(eval,params);\n" +
 			"	}\n\n" +
 			"	/**\n" +
 			"	 * 获取");
 	out.print(model.caption);
 	out.print("分页\n" +
 			"	 * @return\n" +
 			"	 */\n" +
 			"	public Page get");
 	out.print(ForMat(model.name));
 	out.print("Page(int page,int size,Map params)\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao.get");
 	out.print(ForMat(model.name));
 	out.print("Page(page,size,params);\n" +
 			"	}\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 根据查询条件取");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param params\n" +
 			"	 * @return\n" +
 			"	 */\n" +
 			"	public ");
 	out.print(ForMat(model.name));
 	out.print(" get");
 	out.print(ForMat(model.name));
 	out.print("(Map params)\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao.get");
 	out.print(ForMat(model.name));
 	out.print("(params);\n" +
 			"	}\n\n" +
 			"	/**\n" +
 			"	 * 根据ID取");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param id\n" +
 			"	 * @return\n" +
 			"	 */\n" +
 			"	public ");
 	out.print(ForMat(model.name));
 	out.print(" get");
 	out.print(ForMat(model.name));
 	out.print("ById(");
 	// The id parameter type comes from stype applied to the primary key's type. The same
 	// expression is printed for deleteById, for removeById and in the interface template, which
 	// keeps these signatures identical.
 	out.print(stype(model.getPrimaryKey().type));
 	out.print(" id)\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao.get");
 	out.print(ForMat(model.name));
 	out.print("ById(id);\n" +
 			"	}\n\n" +
 			"	/**\n" +
 			"	 * 保存");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param ");
 	out.print(forMat(model.name));
 	out.print("\n" +
 			"	 */\n" +
 			"	public ");
 	out.print(ForMat(model.name));
 	out.print(" save");
 	out.print(ForMat(model.name));
 	out.print("(");
 	out.print(ForMat(model.name));
 	out.print(" ");
 	out.print(forMat(model.name));
 	out.print(")\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao.save");
 	out.print(ForMat(model.name));
 	out.print("(");
 	out.print(forMat(model.name));
 	out.print(");\n" +
 			"	}\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 更新");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param ");
 	out.print(forMat(model.name));
 	out.print("\n" +
 			"	 */\n" +
 			"	public void update");
 	out.print(ForMat(model.name));
 	out.print("(");
 	out.print(ForMat(model.name));
 	out.print(" ");
 	out.print(forMat(model.name));
 	out.print(")\n" +
 			"	{\n" +
 			"		");
 	out.print(forMat(model.name));
 	out.print("Dao.update");
 	out.print(ForMat(model.name));
 	out.print("(");
 	out.print(forMat(model.name));
 	out.print(");\n" +
 			"	}\n" +
 			"	/**\n" +
 			"	 * 更新");
 	out.print(model.caption);
 	out.print("非空字段\n" +
 			"	 * @param ");
 	out.print(forMat(model.name));
 	out.print("\n" +
 			"	 */\n" +
 			"	public void update");
 	out.print(ForMat(model.name));
 	// $NotNull is literal text in the method name, so update...$NotNull sits beside the plain
 	// update method and calls the DAO method with the same suffix.
 	out.print("$NotNull(");
 	out.print(ForMat(model.name));
 	out.print(" ");
 	out.print(forMat(model.name));
 	out.print(")\n" +
 			"	{\n" +
 			"		");
 	out.print(forMat(model.name));
 	out.print("Dao.update");
 	out.print(ForMat(model.name));
 	out.print("$NotNull(");
 	out.print(forMat(model.name));
 	out.print(");\n" +
 			"	}\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 根据ID删除一个");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param id\n" +
 			"	 */\n" +
 			"	public void delete");
 	out.print(ForMat(model.name));
 	out.print("ById(");
 	out.print(stype(model.getPrimaryKey().type));
 	out.print(" id)\n" +
 			"	{\n" +
 			"		");
 	out.print(forMat(model.name));
 	out.print("Dao.delete");
 	out.print(ForMat(model.name));
 	// The deleteById body is left open here so that the tree loop can be placed inside it. The
 	// print after the if closes the method in both cases.
 	out.print("ById(id);");
 	
 	// For tree models, the emitted code deletes descendants one level at a time. It loads the rows
 	// whose tree key equals id, joins their primary keys into strIds, and deletes the rows whose
 	// primary-key column is in that list. It then loads the rows whose tree-key column is in the
 	// same list, and repeats until a level is empty. Example: id 1 with children 2 and 3 gives
 	// strIds "2,3" and a delete with definex "<pk column> in (2,3)". The next query then fetches
 	// the rows under 2 or 3.
 	if(model.display.equals("tree")){
 		out.print("\n" +
 				"		List<");
 		out.print(ForMat(model.name));
 		out.print("> list = ");
 		out.print(forMat(model.name));
 		out.print("Dao.get");
 		out.print(ForMat(model.name));
 		out.print("List($.Map().add(\"");
 		out.print(forMat(model.getTreeKey().name));
 		out.print("\", id),-1);\n" +
 				"		while(!list.isEmpty()){\n" +
 				"			String strIds=\"\";\n" +
 				"			for(");
 		out.print(ForMat(model.name));
 		out.print(" ");
 		out.print(forMat(model.name));
 		out.print(":list){\n" +
 				"				if(!strIds.equals(\"\"))\n" +
 				"					strIds+=\",\";\n" +
 				"				strIds+=");
 		out.print(forMat(model.name));
 		out.print(".get");
 		out.print(ForMat(model.getPrimaryKey().name));
 		out.print("();\n" +
 				"			}\n" +
 				"			");
 		out.print(forMat(model.name));
 		out.print("Dao.delete");
 		out.print(ForMat(model.name));
 		// The escaped quotes produce generated Java that concatenates strIds into a condition
 		// string, e.g. column id with strIds "2,3" gives "id in (2,3)". The delete matches on the
 		// primary key's column, while the following query matches on the tree key's column.
 		out.print("ByConfirm($.Map().add(\"definex\", \"");
 		out.print(model.getPrimaryKey().column);
 		out.print(" in (\"+strIds+\")\").add(\"confirm\",1));\n" +
 				"			list=");
 		out.print(forMat(model.name));
 		out.print("Dao.get");
 		out.print(ForMat(model.name));
 		out.print("List($.Map().add(\"definex\", \"");
 		out.print(model.getTreeKey().column);
 		out.print(" in (\"+strIds+\")\"),-1);\n" +
 				"		}");
 	}
 	out.print("\n" +
 			"	}");
 	// removeById is generated only when the model has a delete key. The interface template applies
 	// the same test, so the class and the interface declare the method together.
 	if(model.getDeleteKey()!=null){
 		out.print("\n" +
 				"	/**\n" +
 				"	 * 根据ID逻辑删除一个");
 		out.print(model.caption);
 		out.print("\n" +
 				"	 * @param id\n" +
 				"	 */\n" +
 				"	public void remove");
 		out.print(ForMat(model.name));
 		out.print("ById(");
 		out.print(stype(model.getPrimaryKey().type));
 		out.print(" id)\n" +
 				"	{\n" +
 				"		");
 		out.print(forMat(model.name));
 		out.print("Dao.remove");
 		out.print(ForMat(model.name));
 		out.print("ById(id);");
 		// The tree branch repeats the level-by-level walk from deleteById, but instead of deleting
 		// it calls updateByConfirm to set the delete key field to "-1" on each level of
 		// descendants. removeById on the DAO has already handled the row itself.
 		if(model.display.equals("tree")){
 			//递归列表
 			out.print("\n" +
 					"		List<");
 			out.print(ForMat(model.name));
 			out.print("> list = ");
 			out.print(forMat(model.name));
 			out.print("Dao.get");
 			out.print(ForMat(model.name));
 			out.print("List($.Map().add(\"");
 			out.print(forMat(model.getTreeKey().name));
 			out.print("\", id),-1);\n" +
 					"		while(!list.isEmpty()){\n" +
 					"			String strIds=\"\";\n" +
 					"			for(");
 			out.print(ForMat(model.name));
 			out.print(" ");
 			out.print(forMat(model.name));
 			out.print(":list){\n" +
 					"				if(!strIds.equals(\"\"))\n" +
 					"					strIds+=\",\";\n" +
 					"				strIds+=");
 			out.print(forMat(model.name));
 			out.print(".get");
 			out.print(ForMat(model.getPrimaryKey().name));
 			out.print("();\n" +
 					"			}\n" +
 					"			");
 			out.print(forMat(model.name));
 			out.print("Dao.update");
 			out.print(ForMat(model.name));
 			out.print("ByConfirm($.Map().add(\"");
 			out.print(model.getDeleteKey().name);
 			out.print("\", \"-1\"),$.Map().add(\"definex\", \"");
 			out.print(model.getPrimaryKey().column);
 			out.print(" in (\"+strIds+\")\").add(\"confirm\",1));\n" +
 					"			list=");
 			out.print(forMat(model.name));
 			out.print("Dao.get");
 			out.print(ForMat(model.name));
 			out.print("List($.Map().add(\"definex\", \"");
 			out.print(model.getTreeKey().column);
 			out.print(" in (\"+strIds+\")\"),-1);\n" +
 					"		}");
 		}
 		// Closes removeById whether or not the tree loop was appended.
 		out.print("\n	}");		
 	}
 	out.print("\n	\n" +
 			"	/**\n" +
 			"	 * 根据条件更新");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param values\n" +
 			"	 * @param params\n" +
 			"	 */\n" +
 			"	public void update");
 	out.print(ForMat(model.name));
 	// The emitted updateByConfirm and deleteByConfirm throw a RuntimeException when params is
 	// empty, so a call with no conditions fails before it reaches the DAO. A null params fails at
 	// isEmpty with a NullPointerException instead.
 	out.print("ByConfirm(Map values, Map params){\n" +
 			"		if(params.isEmpty())\n" +
 			"			throw new RuntimeException(\"update");
 	out.print(ForMat(model.name));
 	out.print("By时无条件\");\n" +
 			"		");
 	out.print(forMat(model.name));
 	out.print("Dao.update");
 	out.print(ForMat(model.name));
 	out.print("ByConfirm(values,params);\n" +
 			"	}\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 根据条件删除");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param params\n" +
 			"	 */\n" +
 			"	public void delete");
 	out.print(ForMat(model.name));
 	out.print("ByConfirm(Map params){\n" +
 			"		if(params.isEmpty())\n" +
 			"			throw new RuntimeException(\"delete");
 	out.print(ForMat(model.name));
 	out.print("By时无条件\");\n" +
 			"		");
 	out.print(forMat(model.name));
 	out.print("Dao.delete");
 	out.print(ForMat(model.name));
 	// The emitted executeTransaction only returns function.execute(); the generated class adds
 	// nothing around the call.
 	out.print("ByConfirm(params);\n" +
 			"	}\n\n" +
 			"	/**\n" +
 			"	 * 事务处理\n" +
 			"	 */\n" +
 			"	public <T> T executeTransaction(Function function) {\n" +
 			"		return function.execute();	\n" +
 			"	}\n\n");
 	
 	out.print("	public I");
 	out.print(ForMat(model.name));
 	out.print("Dao get");
 	// The getter and setter names wrap forMat(model.name) in ForMater, while the field and the
 	// parameter use forMat alone, so both accessors are named from the field name.
 	out.print(ForMater(forMat(model.name)));
 	out.print("Dao()\n" +
 			"	{\n" +
 			"		return ");
 	out.print(forMat(model.name));
 	out.print("Dao;\n" +
 			"	}\n" +
 			"\n" +
 			"	public void set");
 	out.print(ForMater(forMat(model.name)));
 	out.print("Dao(I");
 	out.print(ForMat(model.name));
 	out.print("Dao ");
 	out.print(forMat(model.name));
 	out.print("Dao)\n" +
 			"	{\n" +
 			"		this.");
 	out.print(forMat(model.name));
 	out.print("Dao = ");
 	out.print(forMat(model.name));
 	out.print("Dao;\n" +
 			"	}\n" +
 			"}\n");
 	// Receives the same project and model once the whole class text, including the final brace,
 	// has been printed.
 	complete(project,model);

  }
}
