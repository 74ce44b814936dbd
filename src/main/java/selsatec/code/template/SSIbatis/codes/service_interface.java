/*
 * Generates the Java source of the service interface for one model, which the class template's
 * generated class implements. It sets the target file under the service-interface package, then
 * prints the package line, the imports, an @SuppressWarnings("unchecked") annotation, and one
 * method declaration per service operation, in the class template's order. As in the class
 * template, the file holds the text in print order, and the logical-delete method appears only
 * when the model has a delete key. No tree-specific declaration exists, because the tree handling
 * lives inside the class's method bodies.
 */
package selsatec.code.template.SSIbatis.codes;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class service_interface extends AptBase implements IAptService
{
  /**
   * Needs the same model data as the class template: a name, a caption, a primary key whose type
   * becomes the id parameter, plus the project's package and author fields.
   */
  public void aptService(Project project,Model model) throws AptException
  {	  		
     		 setProject(project);
 	 // The file is named like the interface inside, "I"+ForMat(model.name)+"Service", for the
 	 // public interface to compile.
 	 setFilename(project.path+"/"+project.src_path+"/"+path(project.svc_ifc_pkg)+"/I"+
				ForMat(model.name)+"Service.java");
 	 out.setIndex(0);
  out.print("\n");  
 	out.print("package ");
 	out.print(pkg(project.svc_ifc_pkg));
 	out.print(";\n\n");
 	out.print("import java.util.List;\n");
 	out.print("import java.util.Map;\n" +
 			"\n" +
 			"import com.selsatec.web.util.Page;\n" +
 			"import com.selsatec.util.Function;\n" +
 			"import ");
 	out.print(pkg(project.model_pkg));
 	out.print(".");
 	out.print(ForMat(model.name));
 	out.print(";\n" +
 			"\n" +
 			"/**\n" +
 			" * ");
 	out.print(model.caption);
 	out.print("的Service接口\n" +
 			" * @author ");
 	out.print(project.author);
 	out.print("\n" +
 			" */\n" +
 			"@SuppressWarnings(\"unchecked\")\n" +
 			"public interface I");
 	out.print(ForMat(model.name));
 	out.print("Service\n" +
 			"{\n" +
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
 	// The declarations print the raw Map and List types exactly as the class template does. If a
 	// signature here differs from the class template's, the generated class no longer implements
 	// this interface and fails to compile.
 	out.print("List(Map params,Integer size);\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 获取");
 	out.print(model.caption);
 	out.print("统计\n" +
 			"	 * @return\n" +
 			"	 */\n" +
 			"	public List get");
 	out.print(ForMat(model.name));
 	out.print("Stats(Map params,Map<String,Object> groups,Map<String,Object> sums);\n\n" +
 			"	/**\n" +
 			"	 * 获取");
 	out.print(model.caption);
 	out.print("总数\n" +
 			"	 * @return\n" +
 			"	 */	\n" +
 			"	public Long get");
 	out.print(ForMat(model.name));
 	out.print("Count(Map params);\n" +
 			"	\n" +
 			"	\n" +
 			"	/**\n" +
 			"	 * 获取");
 	out.print(model.caption);
 	out.print("自定义求和表达式,比如求和:eval=\"sum(id)\"\n" +
 			"	 * @return\n" +
 			"	 */	\n" +
 			"	public <T> T get");
 	out.print(ForMat(model.name));
 	out.print("Eval(String eval,Map params);\n\n" +
 			"	/**\n" +
 			"	 * 获取");
 	out.print(model.caption);
 	out.print("分页\n" +
 			"	 * @return\n" +
 			"	 */	\n" +
 			"	public Page get");
 	out.print(ForMat(model.name));
 	out.print("Page(int page,int size,Map params);\n" +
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
 	out.print("(Map params);\n\n" +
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
 	// Uses stype on the primary key's type, the same expression as the class template, so getById,
 	// deleteById and removeById keep matching id types.
 	out.print(stype(model.getPrimaryKey().type));
 	out.print(" id);\n\n" +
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
 	out.print(");\n\n" +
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
 	out.print(");\n" +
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
 	out.print("$NotNull(");
 	out.print(ForMat(model.name));
 	out.print(" ");
 	out.print(forMat(model.name));
 	out.print(");\n\n" +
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
 	out.print(" id);");
 	// This is the same delete-key test as in the class template, and the two must change together.
 	// A method declared here but not emitted there leaves the generated class incomplete.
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
 		out.print(" id);");
 	}
 	out.print("\n" +
 			"	/**\n" +
 			"	 * 根据条件更新");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param values\n" +
 			"	 * @param params\n" +
 			"	 */\n" +
 			"	public void update");
 	out.print(ForMat(model.name));
 	// updateByConfirm and deleteByConfirm are declared bare here; the empty-params check exists
 	// only in the class template's bodies.
 	out.print("ByConfirm(Map values, Map params);\n" +
 			"	/**\n" +
 			"	 * 根据条件删除");
 	out.print(model.caption);
 	out.print("\n" +
 			"	 * @param params\n" +
 			"	 */\n" +
 			"	public void delete");
 	out.print(ForMat(model.name));
 	out.print("ByConfirm(Map params);\n\n" +
 			"	/**\n" +
 			"	 * 执行过程，以便事务回滚\n" +
 			"	 * @param function\n" +
 			"	 */\n" +
 			"	public <T> T executeTransaction(Function function);\n\n");
 	
 	// The closing brace is printed on its own after the last declaration, and complete then runs
 	// with the same project and model.
 	out.print("}\n");
 	complete(project,model);

  }
}
