/*
 * Builds the Java source text of a DAO interface for one model and prints it through the inherited
 * out stream. aptService first binds the project, then sets the target file name, then prints the
 * package line, the imports and one method declaration per data operation. Each declaration gets a
 * Chinese doc comment built from model.caption, and the method ends by handing off to complete.
 * The emitted type and method names are built from ForMat(model.name) and forMat(model.name), and
 * the id parameters from the primary key type.
 */
package selsatec.code.template.SSIbatis.codes;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class dao_interface extends AptBase implements IAptService{
	/**
	 * Precondition: project and model are non-null and the model has a primary key, because
	 * getPrimaryKey() is dereferenced without a check wherever an id parameter is printed.
	 */
	public void aptService(Project project ,Model model)throws AptException{
		this.setProject(project);
		this.setFilename(project.path+"/"+project.src_path+"/"+this.path(project.dao_ifc_pkg)+"/I"+ForMat(model.name)+"Dao.java");
		// out comes from AptBase, and its index is set to 0 before any text for this model is
		// printed.
		out.setIndex(0);		
		// The imports pull in the generated model class from project.model_pkg under the same
		// ForMat name, so that class must exist there for the emitted interface to compile.
		out.print("\n");out.print("package ");out.print(this.pkg(project.dao_ifc_pkg));out.print(";\n\n");out.print("import java.util.List;\n");
		out.print("import java.util.Map;\n\n");out.print("import com.selsatec.web.util.Page;\n");
		out.print("import ");out.print(this.pkg(project.model_pkg));out.print(".");out.print(this.ForMat(model.name));out.print(";\n\n");out.print("/**\n");
		out.print(" * ");out.print(model.caption);out.print("的Dao接口\n");
		out.print(" * @author ");out.print(project.author);out.print("\n");out.print(" */\n");out.print("@SuppressWarnings(\"unchecked\")\n");out.print("public interface I");
		out.print(this.ForMat(model.name));out.print("Dao\n");out.print("{\n");out.print("\t/**\n");out.print("\t * 获取所有");out.print(model.caption);
		out.print("\n");out.print("\t * @return\n");out.print("\t */\n");out.print("\tpublic List<");out.print(this.ForMat(model.name));
		out.print("> get");out.print(this.ForMat(model.name));out.print("List(Map params,Integer size);\n");out.print("\t\n");out.print("\t\n");
		out.print("\t/**\n");out.print("\t * 获取");out.print(model.caption);out.print("统计\n");out.print("\t * @return\n");
		out.print("\t */\n");out.print("\tpublic List get");out.print(this.ForMat(model.name));
		out.print("Stats(Map params,Map<String,Object> groups,Map<String,Object> sums);\n\n");out.print("\t/**\n");out.print("\t * 获取");
		out.print(model.caption);out.print("总数\n");out.print("\t * @return\n");out.print("\t */\t\n");out.print("\tpublic Long get");
		out.print(this.ForMat(model.name));out.print("Count(Map params);\n");out.print("\t\n");out.print("\t/**\n");out.print("\t * 获取");
		out.print(model.caption);out.print("自定义求和表达式,比如求和:eval=\"sum(id)\"\n");out.print("\t * @return\n");out.print("\t */\t\n");
		// getXEval is generic in T, so the caller's assignment decides the return type; the
		// emitted doc text gives sum(id) as a sample eval expression.
		out.print("\tpublic <T> T get");out.print(this.ForMat(model.name));out.print("Eval(String eval,Map params);\n");
		out.print("\t\n");out.print("\t/**\n");out.print("\t * 获取");out.print(model.caption);out.print("分页\n");
		out.print("\t * @return\n");out.print("\t */\t\n");out.print("\tpublic Page get");out.print(this.ForMat(model.name));out.print("Page(int page,int size,Map params);\n");
		out.print("\t\n");out.print("\t/**\n");out.print("\t * 根据查询条件取");out.print(model.caption);out.print("\n");out.print("\t * @param params\n");out.print("\t * @return\n");
		out.print("\t */\n");out.print("\tpublic ");out.print(this.ForMat(model.name));out.print(" get");out.print(this.ForMat(model.name));
		out.print("(Map params);\t\n\n");out.print("\t/**\n");out.print("\t * 根据ID取");out.print(model.caption);out.print("\n");out.print("\t * @param id\n");
		out.print("\t * @return\n");out.print("\t */\n");out.print("\tpublic ");out.print(this.ForMat(model.name));out.print(" get");out.print(this.ForMat(model.name));
		// The id type comes from stype applied to the primary key's type, so getXById, deleteXById
		// and, when emitted, removeXById all share one id type.
		out.print("ById(");out.print(this.stype(model.getPrimaryKey().type));out.print(" id);\n\n");out.print("\t/**\n");out.print("\t * 保存");out.print(model.caption);
		// save returns the model type while the update methods return void; each parameter takes
		// its name from forMat and its type from ForMat of the same model name.
		out.print("\n");out.print("\t * @param ");out.print(this.forMat(model.name));out.print("\n");out.print("\t */\n");out.print("\tpublic ");out.print(this.ForMat(model.name));out.print(" save");
		out.print(this.ForMat(model.name));out.print("(");out.print(this.ForMat(model.name));
		out.print(" ");out.print(this.forMat(model.name));out.print(");\n\n");out.print("\t/**\n");out.print("\t * 更新");out.print(model.caption);
		out.print("\n");out.print("\t * @param ");out.print(this.forMat(model.name));out.print("\n");out.print("\t */\n");out.print("\tpublic void update");out.print(this.ForMat(model.name));
		out.print("(");out.print(this.ForMat(model.name));out.print(" ");out.print(this.forMat(model.name));out.print(");\n");out.print("\t/**\n");
		out.print("\t * 更新");out.print(model.caption);out.print("非空字段\n");out.print("\t * @param ");out.print(this.forMat(model.name));
		// The $NotNull suffix is literal text, so for the Order example the second update method
		// is named updateOrder$NotNull.
		out.print("\n");out.print("\t */\n");out.print("\tpublic void update");out.print(this.ForMat(model.name));out.print("$NotNull(");out.print(this.ForMat(model.name));
		out.print(" ");out.print(this.forMat(model.name));out.print(");\n\n");out.print("\t/**\n");out.print("\t * 根据ID删除一个");out.print(model.caption);
		out.print("\n");out.print("\t * @param id\n");out.print("\t */\n");out.print("\tpublic void delete");out.print(this.ForMat(model.name));out.print("ById(");
		// The logical-delete method removeXById is emitted only when the model has a delete key.
		// The id); lines end without a newline, and the next block starts with \n, so the output
		// stays line-separated whether or not this block is printed.
		out.print(this.stype(model.getPrimaryKey().type));out.print(" id);");if(model.getDeleteKey()!=null){
		out.print("\n\t/**\n");out.print("\t * 根据ID逻辑删除一个");out.print(model.caption);out.print("\n");
		out.print("\t * @param id\n");out.print("\t */\n");out.print("\tpublic void remove");out.print(this.ForMat(model.name));out.print("ById(");
		out.print(this.stype(model.getPrimaryKey().type));out.print(" id);");};
		// The ByConfirm methods update or delete by a params map instead of by id. The closing
		// brace is printed last, so any new method must be printed before it.
		out.print("\n\t/**\n");out.print("\t * 根据条件更新");out.print(model.caption);out.print("\n");out.print("\t * @param values\n");out.print("\t * @param params\n");
		out.print("\t */\n");out.print("\tpublic void update");out.print(this.ForMat(model.name));out.print("ByConfirm(Map values, Map params);\n");
		out.print("\t/**\n");out.print("\t * 根据条件删除");out.print(model.caption);out.print("\n");out.print("\t * @param params\n");
		out.print("\t */\n");out.print("\tpublic void delete");out.print(this.ForMat(model.name));out.print("ByConfirm(Map params);\n\n");out.print("}\n");
		// complete is called last, after the file name and all text are set, and it is skipped if
		// any earlier step throws.
		this.complete(project ,model);
	   }
}
