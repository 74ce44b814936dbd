/*
 * Generates the Java source of one model class: aptService sets the project, picks a target file
 * under the project's source path in the model package, calls out.setIndex(0), and prints the
 * class text in order. It walks the model's property list several times, once per section: fields,
 * constructors, clone, accessors, and the nested F and C classes. A property whose sql_type is
 * "NONE" has no column and is treated as a reverse-relation list; every loop applies that same
 * test, so the sections stay consistent with each other. complete(project, model) runs last, after
 * all text is printed.
 */
package selsatec.code.template.SSIbatis.codes;

import java.util.regex.Pattern;

import selsatec.code.model.Model;
import selsatec.code.model.Option;
import selsatec.code.model.Project;
import selsatec.code.model.Property;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Template service that turns one Model into a model source file; it declares no fields, so all
 * output state comes from what AptBase provides through setProject, setFilename and out.
 */
public class model_class extends AptBase implements IAptService{	
	/**
	 * The project supplies package names and paths, and the model supplies name, caption, table
	 * and properties. Print order is the layout of the generated class: package, imports, class
	 * header, fields, constructors, static finders, persistence methods, per-property accessors,
	 * the define block, F, C and the bookkeeping members.
	 */
	public void aptService(Project project , Model model)throws AptException{
		setProject(project);
// The path is project.path, src_path, path(model_pkg) and the model name plus .java joined by
// slashes; e.g. path "/w", src_path "src" and a model named Order give /w/src/<path of
// model_pkg>/Order.java.
setFilename(project.path+"/"+project.src_path+"/"+path(project.model_pkg)+"/"+model.name+".java");
out.setIndex(0);
out.print("\npackage ");
out.print(project.model_pkg);
// GetTagHelper is imported from the helper package and MemCache from the DAO implementation
// package, both passed through pkg(), so the generated class only compiles if those packages hold
// these classes.
out.print(";\n\nimport java.lang.reflect.Field;\nimport java.util.Date;\nimport java.util.Map;\nimport java.util.HashMap;\nimport java.util.List;\nimport java.util.ArrayList;\nimport ");
out.print(pkg(project.helper_pkg));
out.print(".GetTagHelper;\nimport com.selsatec.web.helper.$;\nimport com.selsatec.web.util.Page;\nimport com.selsatec.lang.*;\nimport com.selsatec.util.Function;\nimport ");
out.print(pkg(project.dao_impl_pkg));
// The caption and table are printed verbatim between quotes inside the @caption and @table
// annotations, with no escaping.
out.print(".MemCache;\n\npublic @caption(\"");
out.print(model.caption);
out.print("\") @table(\"");
out.print(model.table);
out.print("\") class ");
out.print(model.name);
out.print(" implements java.io.Serializable\n{");
//字段属性列表
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE")){
		Model relate = project.getModel(proper.relate);
out.print("\n\tprivate List<");
out.print(ForMat(relate.name));
out.print("> ");
out.print(proper.name);
out.print(";//反向关联的");
out.print(relate.caption);
out.print("列表");
}else{
// Column properties get @caption and @column. @primary is added for the key, and @relate("$name")
// is added when proper.relate names a model known to the project; it points at the $-prefixed join
// field written below.
out.print("\n\tprivate @caption(\"");
out.print(proper.caption);
out.print("\") @column(\"");
out.print(proper.column);
out.print("\") ");
if(proper.primary){
out.print(" @primary");
}
out.print(" ");
if(project.getModel(proper.relate)!=null){
out.print(" @relate(\"$");
out.print(proper.name);
out.print("\")");
}
out.print(" ");
out.print(stype(proper.type));
out.print(" ");
out.print(forMat(proper.name));
// The trailing line comment lists primary, foreign and not-null flags, then every option as
// value:text, then depict and define, all on one line of the generated source.
out.print(";//");
if(proper.primary){

out.print(" 主键");
}
if(proper.foreign){

out.print(" 外键");
}

out.print(proper.not_null?" 非空":"");
if(!proper.getOptions().isEmpty()){
for(Option option:proper.getOptions()){
out.print(" ");
out.print(option.value);
out.print(":");
out.print(option.text);
}
}

out.print("  ");
if(proper.depict!=null){
out.print(proper.depict);
}
out.print("  ");
if(proper.define!=null){
out.print(proper.define);
}
// A joined relation gets a second field, $ plus the property name, typed as the related model;
// get$name further down fills it on demand.
if(project.getModel(proper.relate)!=null && proper.join){
	Model relate = project.getModel(proper.relate);
out.print("\n \tprivate ");
out.print(relate.name);
out.print(" $");
out.print( proper.name);
out.print(";//关联对象[");
out.print(relate.caption);
out.print("]");
}

// An input of "sku" adds a List<Map> field named $ plus the property name, which the get$/set$
// pair in the accessor pass works with.
if(proper.input.equals("sku")){
out.print("\n \tprivate List<Map> $");
out.print( proper.name);
out.print(";//");
out.print(proper.caption);
out.print("SKU属性列表");
}
}
}//for of propertys
// A no-arg constructor comes first. Then comes a Javadoc sample and an all-fields constructor,
// whose four loops all skip NONE and primary properties. Because of that, sample arguments,
// parameters and assignments follow the same property order.
out.print("\n\t\n\t//默认构造函数\n\tpublic ");
out.print(model.name);
out.print("(){\n\t\n\t}\n\t\n\t/**所有字段构造函数 ");
out.print(model.name);
out.print("(");
// countd, countc, counta and countb only decide the separator: the post-increment leaves the first
// printed item without a comma, e.g. properties a, b and c print as a,b,c.
int countd=0;
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE") || proper.primary)
			continue;
out.print(countd++>0?",":"");
out.print(forMat(proper.name));
}//for of
out.print(")\n\t ");
out.print(model.name);
out.print("(");
int countc=0;
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE") || proper.primary)
			continue;
out.print("\n\t \t");
out.print(countc++>0?",":"");
// In the sample, each argument is shown as $.get<type>("name") on its own line, followed by the
// caption and by [非空] for not-null properties.
out.print("$.get");
out.print(stype(proper.type));
out.print("(\"");
out.print(forMat(proper.name));
out.print("\")//");
out.print(proper.caption);
out.print( proper.not_null?" [非空]":"");
}//for of
out.print("\n\t )\n\t**/\n\tpublic ");
out.print(model.name);
out.print("(");
int counta=0;
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE") || proper.primary)
			continue;
out.print(counta++>0?",":"");
out.print( stype(proper.type));
out.print(" ");
out.print(forMat(proper.name));
}//for of
out.print("){");

// The constructor body assigns each parameter to the field of the same name, using the same filter
// as the parameter list, so each parameter is used once.
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE") || proper.primary)
			continue;
out.print("\n\t\tthis.");
out.print( forMat(proper.name));
out.print("=");
out.print(forMat(proper.name));
out.print(";");
}//for of
// setNotNull narrows the filter to not_null columns and returns this for chaining; a model with no
// such property gets setNotNull().
out.print("\n\t}\n\t\n\t//设置非空字段\n\tpublic ");
out.print(model.name);
out.print(" setNotNull(");
int countb=0;
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE") || proper.primary || !proper.not_null)
			continue;
out.print(countb++>0?",":"");
out.print( stype(proper.type));
out.print(" ");
out.print(forMat(proper.name));
}//for of
out.print("){");

for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE") || proper.primary || !proper.not_null)
			continue;
out.print("\n\t\tthis.");
out.print(forMat(proper.name));
out.print("=");
out.print( forMat(proper.name));
out.print(";");
}//for of
// clone copies each non-primary column field by reference into a new instance, leaving the key at
// its field default. Reverse lists, join objects, values and suffix are not copied, and the new
// instance starts with its own empty seted map.
out.print("\n\t\treturn this;\n\t}\n\t\n\t\n\t//克隆对象\n\tpublic ");
out.print(model.name);
out.print(" clone(){\n\t\t");
out.print(model.name);
out.print(" clone = new ");
out.print( model.name);
out.print("();");

for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE") || proper.primary)
			continue;
out.print("\n\t\tclone.");
out.print(forMat(proper.name));
out.print("=this.");
out.print( forMat(proper.name));
out.print(";");
}//for of
// The short static facade (get, list, page, Get, count) forwards to the longer get<Name>...
// methods below. get takes a primary key typed by the model's primary key, while Get takes a
// params map.
out.print("\n\t\treturn clone;\n\t}\n\t\n\t\n\t/**\n\t * 根据ID取");
out.print(model.caption);
out.print("\n\t * @param id\n\t * @return\n\t */\n\tpublic static @api ");
out.print( ForMat(model.name));
out.print(" get(");
out.print( stype(model.getPrimaryKey().type));
out.print(" id){\t\t\n\t\treturn get");
out.print( ForMat(model.name));
out.print("ById(id);\n\t}\n\t/**\n\t * 获取所有");
out.print(model.caption);
out.print("\n\t * @return\n\t */\n\tpublic static @api List<");
out.print( ForMat(model.name));
out.print("> list(Map params,Integer size){\n\t\treturn get");
out.print( ForMat(model.name));
out.print("List(params,size);\n\t}\n\t/**\n\t * 获取");
out.print(model.caption);
out.print("分页\n\t * @return\n\t */\n\tpublic static @api Page<");
out.print( ForMat(model.name));
out.print("> page(int page,int size,Map params){\n\t\treturn get");
out.print( ForMat(model.name));
out.print("Page(page, size , params);\n\t}\n\t/**\n\t * 根据查询条件取");
out.print(model.caption);
out.print("\n\t * @param params\n\t * @return\n\t */\n\tpublic static @api ");
out.print( ForMat(model.name));
out.print(" Get(Map params){\n\t\treturn get");
out.print( ForMat(model.name));
out.print("(params);\n\t}\n\t/**\n\t * 获取");
out.print(model.caption);
out.print("数\n\t * @return\n\t */\n\tpublic static @api Long count(Map params){\n\t\treturn get");
out.print( ForMat(model.name));
out.print("Count(params);\n\t}\n\t\n\t/**\n\t * 根据ID取");
out.print(model.caption);
out.print("\n\t * @param id\n\t * @return\n\t */\n\tpublic static @api ");
out.print( ForMat(model.name));
out.print(" get");
out.print( ForMat(model.name));
out.print("ById(");
out.print( stype(model.getPrimaryKey().type));
out.print(" id){\t\t\n\t\t");
out.print( ForMat(model.name));
out.print(" ");
out.print( forMat(model.name));
out.print(" = (");
out.print( ForMat(model.name));
// get<Name>ById first looks in request scope under "<Name>$" plus the id. Only on a miss does it
// fetch the <name>Service bean and ask it; the result is not written back to request scope here.
out.print(") $.GetRequest(\"");
out.print( ForMat(model.name));
out.print("$\"+id);\n\t\tif(");
out.print( forMat(model.name));
out.print("!=null)\n\t\t\treturn ");
out.print( forMat(model.name));
out.print(";\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print( forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\t\t\n\t\treturn ");
out.print( forMat(model.name));
out.print("Service.get");
out.print( ForMat(model.name));
out.print("ById(id);\n\t}\n\t\n\t\n\t/**\n\t * 根据ID取");
out.print(model.caption);
// The static getKeyValue returns the MemCache.kv value when $.empty says it is not empty. It
// returns that value unchanged for a null or zero id; id.longValue() needs a numeric key type.
// Otherwise it loads the object with get(id) and stores the object's own getKeyValue() with
// MemCache.kv, returning that call's result, or null when no object is found.
out.print("的标识键值\n\t * @param id\n\t * @return\n\t */\n\tpublic static @api String getKeyValue(");
out.print( stype(model.getPrimaryKey().type));
out.print(" id){\t\n\t\tString value = MemCache.kv(");
out.print( ForMat(model.name));
out.print(".class, id);\n\t\tif(!$.empty(value))\n\t\t\treturn value;\t\n\t\tif(id==null||id.longValue()==0)\n\t\t\treturn value;\t\t\t\n\t\t");
out.print( ForMat(model.name));
out.print(" ");
out.print( forMat(model.name));
out.print(" = get(id);\n\t\tif(");
out.print( forMat(model.name));
out.print("!=null){\n\t\t\tString strValue = ");
out.print( forMat(model.name));
out.print(".get");
out.print( ForMat(model.getFlagKey().name));
out.print("$();");
// For each sign key, the generated code appends its formatted value in parentheses, unless the
// sign key's name equals the flag key's name.
for(Property keyProperty:model.getSignKeys()){
out.print("\n\t\t\tif(!\"");
out.print( ForMat(model.getFlagKey().name));
out.print("\".equals(\"");
out.print( ForMat(keyProperty.name));
out.print("\"))\n\t\t\t\tstrValue+=\"(\"+");
out.print( forMat(model.name));
out.print(".get");
out.print( ForMat(keyProperty.name));
out.print("$()+\")\";");
}
out.print("\n\t\t\treturn MemCache.kv(");
out.print( ForMat(model.name));
out.print(".class, id , ");
out.print( forMat(model.name));
// The instance getKeyValue starts from the flag key's get...$() text and appends "(" + value + ")"
// for each other sign key. E.g. flag text "Shoe" and one sign key giving "42" yield "Shoe(42)".
// The name test compares two string literals, so its outcome is fixed per model when the code is
// generated.
out.print(".getKeyValue());\n\t\t}\n\t\treturn null;\n\t}\t\n\t\n\t\n\t/**\n\t * 获取当前对象的键值\n\t * @return\n\t */\n\tpublic String getKeyValue(){\n\t\tString keyValue = this.get");
out.print( ForMat(model.getFlagKey().name));
out.print("$();");
for(Property keyProperty:model.getSignKeys()){
out.print("\n\t\tif(!\"");
out.print( ForMat(model.getFlagKey().name));
out.print("\".equals(\"");
out.print( ForMat(keyProperty.name));
out.print("\"))\n\t\t\tkeyValue+=\"(\"+this.get");
out.print( ForMat(keyProperty.name));
out.print("$()+\")\";");
}
// Each remaining static finder fetches <name>Service with $.GetSpringBean on every call and
// forwards its arguments unchanged; size -1 is used elsewhere to ask for all rows.
out.print("\n\t\treturn keyValue;\n\t}\n\t\n\t\n\t/**\n\t * 获取所有");
out.print(model.caption);
out.print("\n\t * @return\n\t */\n\tpublic static @api List<");
out.print( ForMat(model.name));
out.print("> get");
out.print( ForMat(model.name));
out.print("List(Map params,Integer size){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print( forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\n\t\treturn ");
out.print( forMat(model.name));
out.print("Service.get");
out.print( ForMat(model.name));
out.print("List(params, size);\n\t}\n\t\n\t/**\n\t * 获取");
out.print(model.caption);
out.print("分页\n\t * @return\n\t */\n\tpublic static @api Page<");
out.print( ForMat(model.name));
out.print("> get");
out.print( ForMat(model.name));
out.print("Page(int page,int size,Map params){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print( forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\n\t\treturn ");
out.print( forMat(model.name));
out.print("Service.get");
out.print( ForMat(model.name));
out.print("Page(page, size , params);\n\t}\n\t\n\t/**\n\t * 根据查询条件取");
out.print(model.caption);
out.print("\n\t * @param params\n\t * @return\n\t */\n\tpublic static @api ");
out.print( ForMat(model.name));
out.print(" get");
out.print( ForMat(model.name));
out.print("(Map params){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print( forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\n\t\treturn ");
out.print( forMat(model.name));
out.print("Service.get");
out.print( ForMat(model.name));
out.print("(params);\n\t}\n\t\n\t/**\n\t * 获取");
out.print(model.caption);
out.print("数\n\t * @return\n\t */\n\tpublic static @api Long get");
out.print( ForMat(model.name));
out.print("Count(Map params){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print( forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\n\t\treturn ");
out.print( forMat(model.name));
out.print("Service.get");
out.print( ForMat(model.name));
out.print("Count(params);\n\t}\n\t\t\n\t\t\n\t/**\n\t * 获取");
out.print(model.caption);
// get<Name>Eval is generic in T, so the caller's assignment decides the type the service result is
// taken as, for expressions such as sum(id).
out.print("自定义求和表达式,比如求和:eval=\"sum(id)\"\n\t * @return\n\t */\t\n\tpublic static @api <T> T get");
out.print( ForMat(model.name));
out.print("Eval(String eval,Map params){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print( forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\n\t\treturn ");
out.print( forMat(model.name));
out.print("Service.get");
out.print( ForMat(model.name));
out.print("Eval(eval,params);\n\t}\n\t\n\t/**\n\t * 保存");
out.print(model.caption);
out.print("对象\n\t * @param params\n\t * @return\n\t */\n\tpublic ");
out.print( ForMat(model.name));
// save branches on the primary key getter. A non-null key calls update<Name> and returns this; a
// null key returns whatever the service's save<Name> returns. Callers should therefore keep the
// returned object.
out.print(" save(){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print( forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\n\t\tif(this.get");
out.print(ForMat(model.getPrimaryKey().name));
out.print("()!=null)\n\t\t\t");
out.print( forMat(model.name));
out.print("Service.update");
out.print( ForMat(model.name));
out.print("(this);\n\t\telse\n\t\t\treturn ");
out.print( forMat(model.name));
out.print("Service.save");
out.print( ForMat(model.name));
out.print("(this);\n\t\treturn this;\n\t}\n\t\n\t\n\t/**\n\t * 更新");
out.print(model.caption);
// update sends this instance to update<Name>$NotNull, and delete removes the row by this object's
// primary key value; neither returns anything.
out.print("对象的非空字段,注意跟Service里面的update不一样哦\n\t * @param params\n\t * @return\n\t */\n\tpublic void update(){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print(forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\n\t\t");
out.print( forMat(model.name));
out.print("Service.update");
out.print( ForMat(model.name));
out.print("$NotNull(this);\n\t}\n\t\n\t\n\t/**\n\t * 删除\n\t * @param params\n\t * @return\n\t */\n\tpublic void delete(){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print(forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(model.name));
out.print("Service\");\n\t\t");
out.print( forMat(model.name));
out.print("Service.delete");
out.print( ForMat(model.name));
out.print("ById(this.get");
out.print(ForMat(model.getPrimaryKey().name));
// execute passes the Function to the service's executeTransaction and returns its result as T; the
// service is the one for this model, whatever the function touches.
out.print("());\n\t}\n\t\n\t\n\t/**\n\t * 执行事务\n\t * @param function\n\t */\n\tpublic static <T> T execute(Function function){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(model.name));
out.print("Service ");
out.print(forMat(model.name));
out.print("Service = $.GetSpringBean(\"");
out.print(forMat(model.name));
out.print("Service\");\n\t\treturn ");
out.print(forMat(model.name));
out.print("Service.executeTransaction(function);\n\t}");
// Accessor pass. A NONE property gets a reverse-list getter. A column property gets a plain
// getter, a display getter ending in $ and two setters, plus extra get$/set$ methods depending on
// relation, input and join.
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE")){
	Model relate = project.getModel(proper.relate);
out.print("\n\t/*******************************反向关联的");
out.print( relate.caption);
out.print("列表**********************************/\t\n\t/**\n\t* 获取与当前对象反向关联的");
out.print( relate.caption);
out.print("列表\n\t* 参数size：要取的个数，-1表示取全部\n\t**/\n\tpublic List<");
out.print( ForMat(relate.name));
out.print("> get");
out.print( ForMater(proper.name));
out.print("(){\n\t\t");
out.print( pkg(project.svc_ifc_pkg));
out.print(".I");
out.print( ForMat(relate.name));
out.print("Service ");
out.print( forMat(relate.name));
out.print("Service = $.GetSpringBean(\"");
out.print( forMat(relate.name));
// The reverse list is filtered by the related model's property that points back at this model,
// from getRelateProperty(model.name), matched to this model's foreign key value. A null value
// returns a new ArrayList without any service call, and -1 asks for all rows.
out.print("Service\");\n\t\tMap params = new HashMap();\n\t\tif(this.get");
out.print(ForMat(model.getForeignKey().name));
out.print("()==null)\n\t\t\treturn new ArrayList();\n\t\tparams.put(\"");
out.print(relate.getRelateProperty(model.name).name);
out.print("\",this.get");
out.print( ForMat(model.getForeignKey().name));
out.print("());\n\t\treturn ");
out.print( forMat(relate.name));
out.print("Service.get");
out.print( ForMat(relate.name));
out.print("List(params,-1);\n\t}");
}else{
// The Javadoc header written here is repeated for both setters: caption, [非空], the relate name in
// brackets, options as value:text, depict and define.
out.print("\n\t/*******************************");
out.print( proper.caption);
out.print("**********************************/\t\n\t/**\n\t* ");
out.print( proper.caption);
out.print(" ");
out.print( (proper.not_null)?"[非空]":"");
out.print(" ");
if(project.getModel(proper.relate)!=null){
out.print("[");
out.print( proper.relate);
out.print("]");
}
out.print(" ");
if(!proper.getOptions().isEmpty()){
for(Option option:proper.getOptions()){
out.print(" ");
out.print(option.value);
out.print(":");
out.print(option.text);
}
}

out.print("  ");
if(proper.depict!=null){
out.print(proper.depict);
}
out.print("  ");
if(proper.define!=null){
out.print(proper.define);
}
out.print("\n\t**/\n\tpublic ");
out.print( stype(proper.type));
out.print(" get");
out.print( ForMater(proper.name));
out.print("(){\n\t\treturn this.");
out.print(forMat(proper.name));
out.print(";\n\t}\n\t/**\n\t* 获取");
out.print( proper.caption);
out.print("格式化(toString)\n\t**/\n\tpublic String get");
out.print( ForMater(proper.name));
// get<Name>$ returns display text. The branch is chosen first by whether proper.relate names a
// known model, then by input, then by length and type. strValue starts empty, so a branch that
// matches nothing returns "".
out.print("$(){\n\t\tString strValue=\"\";");
Property property=proper;
if(project.getModel(property.relate)!=null){
		Model relate = project.getModel(property.relate);
// Multi-valued relations keep ids in one string. Every '#' is stripped and the rest placed in a
// definex "<pk column> in (...)" filter; e.g. "#3#,#5#" gives in (3,5). Each found row adds its
// flag key value in brackets, and an empty value adds nothing.
if(property.input.equals("list") || property.input.equals("checkbox")){
	out.print("\n\t\t\t");
//判断所关联的列表是否存在反向列表属性，及反向列表属性
		Property reverseProperty=null;
		for(Property p : relate.getPropertys()){
			if(ForMat(model.name).equals(p.relate)){
				reverseProperty=p;
				break;
			}
		}
out.print("\n\t\tif(!$.empty(this.get");
out.print(ForMat(property.name));
out.print("())){\n\t\t\tList<");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print("> items = ");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(relate.name));
out.print(".get");
out.print( ForMat(relate.name));
out.print("List($.add(\"definex\",\"");
out.print( relate.getPrimaryKey().column);
out.print( " in (\"+$.str(this.get");
out.print(ForMat(property.name));
out.print("()).replace(\"#\",\"\")+\")\"),-1);\n\t\t\tfor(");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print(" item1:items)\n\t\t\t\tstrValue+=\"[\"+$.str(item1.get");
out.print(ForMat(relate.getFlagKey().name));
out.print("())+\"]\";\n\t\t}");
}else if(relate.getFamilyKey()!=null && stype(property.type).equals("String")){
out.print("\n\t\t\t");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print(" ");
out.print( forMat(relate.name));
out.print(" = ");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(relate.name));
out.print(".get");
out.print( ForMat(relate.name));
out.print("($.add(\"");
out.print(relate.getFamilyKey().name);
out.print("\",this.get");
out.print(ForMat(property.name));
out.print("()));");
for(Property relateProperty:relate.getSignKeys()){
out.print("\n\t\tif(");
out.print(forMat(relate.name));
out.print("!=null)\n\t\t\tstrValue+=\"[\"+$.str(");
out.print( forMat(relate.name));
out.print(".get");
out.print(ForMat(relateProperty.name));
out.print("())+\"]\";");
}
}else {
// Single related key. When the related FKey and PKey share a type, the related class's static
// getKeyValue is used, which goes through MemCache; a null value adds nothing.
out.print("\n\t\tif(this.get");
out.print(ForMat(property.name));
out.print("()!=null){");
if(stype(relate.getFKey().type).equals(stype(relate.getPKey().type))){
out.print("\n\t\t\t\tstrValue+=$.str(");
out.print(ForMat(relate.name));
out.print(".getKeyValue(this.get");
out.print(ForMat(property.name));
out.print("()));");
}else {
//关联表中无FlagKey的属性,则取对端字段本身的值
if(relate.getFKey().name.equals(relate.getFlagKey().name)){
out.print("\n\t\t\t\tstrValue+=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}else{
// The related row is fetched with Get, using the F constant for the FKey property and this value,
// and only a found row adds its instance getKeyValue().
out.print("\n\t\t\t\t");
out.print( ForMat(relate.name));
out.print(" ");
out.print( forMat(relate.name));
out.print(" = ");
out.print( ForMat(relate.name));
out.print(".Get($.add(");
out.print( ForMat(relate.name));
out.print(".F.");
out.print(forMat(relate.getFKey().name));
out.print(",this.get");
out.print(ForMat(property.name));
out.print("()));\n\t\t\t\tif(");
out.print( forMat(relate.name));
out.print("!=null)\n\t\t\t\t\tstrValue+=$.str(");
out.print( forMat(relate.name));
out.print(".getKeyValue());");
}
}
out.print("\n\t\t}\t\t\t");
}
}else if(property.input.equals("text")){
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}else if(property.primary){
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}else if(Pattern.matches("textarea|html",property.input)){
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}else if(property.input.equals("number")){
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}else if(property.input.equals("datetime")){
// datetime and date differ only for a Date type: "yyyy-MM-dd HH:mm:ss" against "yyyy-MM-dd". Any
// other type shows the raw value.
if(stype(property.type).equals("Date")){
out.print("\n\t\t strValue=$.str($.date(this.get");
out.print(ForMat(property.name));
out.print("(),\"yyyy-MM-dd HH:mm:ss\"));");
}else{
out.print("\n\t\tstrValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}
}else if(property.input.equals("date")){
if(stype(property.type).equals("Date")){
out.print("\n\t\t strValue=$.str($.date(this.get");
out.print(ForMat(property.name));
out.print("(),\"yyyy-MM-dd\"));");
}else{
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}
}else if(property.input.equals("select")){
if(!property.getOptions().isEmpty()){
for(Option option:property.getOptions()){
out.print("\n\t\t if($.equals($.str(this.get");
out.print(ForMat(property.name));
out.print("()),\"");
out.print( option.value);
out.print("\"))\n\t\t\tstrValue=$.str(\"");
out.print(option.text);
out.print("\");\t\t ");
}
}else if(stype(property.type).equals("Boolean")){
out.print("\n\t\t strValue=$.str((this.get");
out.print(ForMat(property.name));
out.print("()!=null && this.get");
out.print(ForMat(property.name));
out.print("())?\"是\":\"否\");\t\t\t\t\t \t");
}else{
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}
}else if(property.input.equals("checkbox")){
// A checkbox on Long, Integer or Short treats option values as bit flags, e.g. v = 5 shows the
// texts of options 1 and 4 in brackets, since 5 & 4 == 4. A null value yields "". Without options,
// the raw value is shown.
if(property.input.equals("checkbox") && Pattern.matches("Long|Integer|Short", stype(property.type))){
if(!property.getOptions().isEmpty()){
out.print("\n\t\tif(this.get");
out.print(ForMat(property.name));
out.print("()!=null){");
for(Option option:property.getOptions()){
out.print("\n\t\t\tif((this.get");
out.print(ForMat(property.name));
out.print("() & ");
out.print( option.value);
out.print(" ) == ");
out.print( option.value);
out.print(")\n\t\t\t\tstrValue+=\"[\"+$.str(\"");
out.print(option.text);
out.print("\")+\"]\";\t\t ");
}
out.print("\n\t\t}");
}else{
out.print("\n\t\tstrValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}
}else
if(project.getModel(property.relate)!=null){//关联
	Model relate = project.getModel(property.relate);
out.print("\n\t\tList<");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print("> items = null;");
if(property.define!=null&&!property.define.trim().equals("")){
out.print("\n\t    items = new ArrayList();//此处未实现");
}else{
out.print("\n\t\titems = ");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(relate.name));
out.print(".get");
out.print( ForMat(relate.name));
out.print("List($.Map(),-1);");

}
out.print("\n\t\tList<");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print("> items = ");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(relate.name));
out.print(".get");
out.print( ForMat(relate.name));
out.print("List($.add(\"");
out.print(property.name);
out.print("\",this.get");
out.print(ForMat(model.getPrimaryKey().name));
out.print("()),-1);\n\t\tfor(");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print(" item1:items)\n\t\t\tstrValue+=\"[\"+$.str(item1.get");
out.print(ForMat(relate.getFlagKey().name));
out.print("())+\"]\";\t\t\t\t\t\t\t\t");
}
else if(!property.getOptions().isEmpty()){
for(Option option:property.getOptions()){
out.print("\n\t\tif($.idin(this.get");
out.print(ForMat(property.name));
out.print("(),");
out.print( option.value);
out.print("))\n\t\t\tstrValue+=$.str(\"");
out.print(option.text);
out.print(",\");\t\t\t\t\t\t\t\t");
}
}else{
out.print("\n\t\tstrValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}
}else if(property.input.equals("file")){
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}else if(property.input.equals("image")){
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}else if(property.input.equals("icon")){
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());\t\t \n\t ");
}else if(INT(property.length)>128){
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());");
}else{
if(stype(property.type).equals("Date")){
out.print("\n\t\t strValue=$.str($.date(this.get");
out.print(ForMat(property.name));
out.print("(),\"yyyy-MM-dd HH:mm:ss\"));");
}else if(!property.getOptions().isEmpty()){
for(Option option:property.getOptions()){
out.print("\n\t\t if($.equals($.str(this.get");
out.print(ForMat(property.name));
out.print("()),\"");
out.print( option.value);
out.print("\"))\n\t\t\tstrValue=$.str(\"");
out.print(option.text);
out.print("\");\t");
}
}else if(stype(property.type).equals("Boolean")){
out.print("\n\t\t  strValue=$.str((this.get");
out.print(ForMat(property.name));
out.print("()!=null && this.get");
out.print(ForMat(property.name));
out.print("())?\"是\":\"否\");\t\t\t");
}else{
out.print("\n\t\t strValue=$.str(this.get");
out.print(ForMat(property.name));
out.print("());\t");
}
}
out.print("\n\t \t return strValue;\n\t}\n\t/**\n\t* ");
out.print( proper.caption);
out.print(" ");
out.print( (proper.not_null)?"[非空]":"");
out.print(" ");
if(project.getModel(proper.relate)!=null){
out.print("[");
out.print( proper.relate);
out.print("]");
}
out.print(" ");
if(!proper.getOptions().isEmpty()){
for(Option option:proper.getOptions()){
out.print(" ");
out.print(option.value);
out.print(":");
out.print(option.text);
}
}

out.print("  ");
if(proper.depict!=null){
out.print(proper.depict);
}
out.print("  ");
if(proper.define!=null){
out.print(proper.define);
}
// set<Name> assigns the field and calls setSeted with the F constant. mergeSet reads that mark to
// skip the field when merging from an older instance.
out.print("\n\t**/\n\tpublic void set");
out.print( ForMater(proper.name));
out.print("(");
out.print( stype(proper.type));
out.print(" ");
out.print(forMat(proper.name));
out.print("){\n\t\tthis.");
out.print( forMat(proper.name));
out.print(" = ");
out.print(forMat(proper.name));
out.print(";\n\t\tthis.setSeted(F.");
out.print( forMat(proper.name));
out.print(");\n\t}\n\t/**\n\t* ");
out.print( proper.caption);
out.print(" ");
out.print( (proper.not_null)?"[非空]":"");
out.print(" ");
if(project.getModel(proper.relate)!=null){
out.print("[");
out.print( proper.relate);
out.print("]");
}
out.print(" ");
if(!proper.getOptions().isEmpty()){
for(Option option:proper.getOptions()){
out.print(" ");
out.print(option.value);
out.print(":");
out.print(option.text);
}
}

out.print("  ");
if(proper.depict!=null){
out.print(proper.depict);
}
out.print("  ");
if(proper.define!=null){
out.print(proper.define);
}
// The second setter is named exactly as the property, returns this for chaining and also calls
// setSeted, so both setters mark the field as set.
out.print("\n\t**/\n\tpublic ");
out.print( model.name);
out.print(" ");
out.print( proper.name);
out.print("(");
out.print( stype(proper.type));
out.print(" ");
out.print(forMat(proper.name));
out.print("){\n\t\tthis.");
out.print(forMat(proper.name));
out.print(" = ");
out.print( forMat(proper.name));
out.print(";\n\t\tthis.setSeted(F.");
out.print( forMat(proper.name));
out.print(");\n\t\treturn this;\n\t}");
// For list or checkbox relations, get$<name> returns related rows. If the related model has a
// property pointing back here, rows are matched on that property equal to this primary key.
// Otherwise the stored ids go into a definex id-in filter, and an empty value returns a new
// ArrayList.
if(project.getModel(property.relate)!=null){
	Model relate = project.getModel(property.relate);
if(property.input.equals("list") || property.input.equals("checkbox")){
//判断所关联的列表是否存在反向列表属性，及反向列表属性
		Property reverseProperty=null;
		for(Property p : relate.getPropertys()){
			if(ForMat(model.name).equals(p.relate)){
				reverseProperty=p;
				break;
			}
		}
out.print("\n\t\t\t");
if(reverseProperty!=null){
out.print("\n\t/**\n\t* 获取");
out.print( proper.caption);
out.print("列表\n\t**/ \t\t\t\n \tpublic List<");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print("> get$");
out.print(proper.name);
out.print("(){\n\t\treturn ");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(relate.name));
out.print(".get");
out.print( ForMat(relate.name));
out.print("List($.add(\"");
out.print( reverseProperty.name);
out.print("\",this.get");
out.print(ForMat(model.getPrimaryKey().name));
out.print("()),-1);\n\t}");
}else{
out.print("\n\t/**\n\t* 获取");
out.print( proper.caption);
out.print("列表\n\t**/ \t\t\t\n \tpublic List<");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print("> get$");
out.print( proper.name);
out.print("(){\n\t\tif(!$.empty(this.get");
out.print(ForMat(property.name));
out.print("())){\n\t\t\treturn ");
out.print(pkg(project.model_pkg));
out.print(".");
out.print( ForMat(relate.name));
out.print(".get");
out.print( ForMat(relate.name));
out.print("List($.add(\"definex\",\"");
out.print( relate.getPrimaryKey().column);
out.print( " in (\"+$.str(this.get");
out.print(ForMat(property.name));
out.print("()).replace(\"#\",\"\")+\")\"),-1);\n\t\t}else\n\t\t\treturn new ArrayList();\n\t}");
}
}
}
// sku properties get get$/set$ methods that pass the field or list to $.sku with every option
// value as an extra string argument, in option order.
if(proper.input.equals("sku")){
out.print("\n\t/**\n\t* 获取");
out.print( proper.caption);
out.print("SKU属性\n\t**/ \t\t\t\n \tpublic List<Map> get$");
out.print( proper.name);
out.print("(){\n \t\treturn $.sku(this.");
out.print( proper.name);
for(Option option:proper.getOptions()){
out.print(",\"");
out.print(option.value);
out.print("\"");
}
out.print(");\n \t}\n \t/**\n\t* 设置");
out.print( proper.caption);
out.print("SKU属性\n\t**/ \t\t\t\n \tpublic void set$");
out.print( proper.name);
out.print("(List<Map> skulist){\n \t\t$.sku(skulist");
for(Option option:proper.getOptions()){
out.print(",\"");
out.print(option.value);
out.print("\"");
}
out.print(");\n \t}");
}
// get$<name> for joined relations caches in request scope under "<Relate>$" plus the value,
// returning at once on a hit. Otherwise it fetches by primary key when the types match, or by FKey
// through Get when they differ. It then calls SetRequest even when the result is null.
if(project.getModel(proper.relate)!=null && proper.join){
	Model relate = project.getModel(proper.relate);
out.print("\n\t/**\n\t* 获取关联对象[");
out.print( relate.caption);
out.print("]\n\t**/\t \t\t\t\n \tpublic ");
out.print( relate.name);
out.print(" get$");
out.print( proper.name);
out.print("(){\n \t\t");
out.print(project.model_pkg);
out.print(".");
out.print( ForMat(relate.name));
out.print(" ");
out.print( forMat(relate.name));
out.print(" = (");
out.print(project.model_pkg);
out.print(".");
out.print( ForMat(relate.name));
out.print(") $.GetRequest(\"");
out.print( ForMat(relate.name));
out.print("$\"+this.get");
out.print(ForMat(proper.name));
out.print("());\n \t\tif(");
out.print(forMat(relate.name));
out.print("!=null)\n\t\t\treturn ");
out.print(forMat(relate.name));
out.print(";\n\t\tif(this.get");
out.print(ForMat(proper.name));
out.print("()!=null){");
if(stype(relate.getPKey().type).equals(stype(proper.type))){
out.print("\n \t\t\t");
out.print( forMat(relate.name));
out.print(" = ");
out.print( ForMat(relate.name));
out.print(".get(this.get");
out.print(ForMat(proper.name));
out.print("());");
}else{
out.print("\n \t\t\t");
out.print( forMat(relate.name));
out.print(" = ");
out.print( ForMat(relate.name));
out.print(".Get($.add(");
out.print( ForMat(relate.name));
out.print(".F.");
out.print(forMat(relate.getFKey().name));
out.print(",this.get");
out.print(ForMat(proper.name));
out.print("()));");
}
out.print("\n \t\t}\n \t\t$.SetRequest(\"");
out.print( ForMat(relate.name));
out.print("$\"+this.get");
out.print(ForMat(proper.name));
out.print("(), ");
out.print(forMat(relate.name));
out.print(");\n\t \treturn ");
out.print( forMat(relate.name));
out.print(";\n\t}");
}
}
}//for
// Whatever define returns for these marker strings is printed between the last accessor and the F
// class.
out.print(define("\t/************","SELSATEC_DEFINE_CODE","************/"));
// F holds one constant per column property, named after the property and holding the property
// name, annotated @type with the property's type. Setters pass these constants to setSeted, while
// mergeSet looks up seted by declared field name, so both must spell the same.
out.print("\n\t\n\tpublic static class F{");
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE"))
					continue;
out.print("\n\t\t/**\n\t\t* ");
out.print( proper.caption);
out.print(" ");
out.print( (proper.not_null)?"[非空]":"");
out.print(" ");
if(project.getModel(proper.relate)!=null){
out.print("[");
out.print( proper.relate);
out.print("]");
}
out.print(" ");
if(!proper.getOptions().isEmpty()){
for(Option option:proper.getOptions()){
out.print(" ");
out.print(option.value);
out.print(":");
out.print(option.text);
}
}

out.print("  ");
if(proper.depict!=null){
out.print(proper.depict);
}
out.print("  ");
if(proper.define!=null){
out.print(proper.define);
}
out.print("\n\t\t**/\n\t\tpublic final static @type(");
out.print(stype(proper.type));
out.print(".class) String ");
out.print(proper.name);
out.print("=\"");
out.print(proper.name);
out.print("\";\t\t");
// Date types and date or datetime inputs also get Start and End keys, and number or menoy inputs
// get Min and Max keys; each key's Javadoc shows its >= or <= column condition.
if(stype(proper.type).equals("Date") || proper.input.equals("date") || proper.input.equals("datetime")){
out.print("\n\t \t/** and ");
out.print( proper.column);
out.print(" >= ? */\n \t\tpublic final static @type(");
out.print( stype(proper.type));
out.print(".class) String ");
out.print( proper.name);
out.print("Start=\"");
out.print( proper.name);
out.print("Start\";\n \t\t/** and ");
out.print( proper.column);
out.print(" <= ? */\n \t\tpublic final static @type(");
out.print(stype(proper.type));
out.print(".class) String ");
out.print( proper.name);
out.print("End=\"");
out.print( proper.name);
out.print("End\";\t\t\t");
}else if(proper.input.equals("number") || proper.input.equals("menoy") ){
out.print("\n\t\t/** and ");
out.print( proper.column);
out.print(" >= ? */\n\t\tpublic final static @type(");
out.print(stype(proper.type));
out.print(".class) String ");
out.print( proper.name);
out.print("Min=\"");
out.print(proper.name);
out.print("Min\";\n\t\t/** and ");
out.print(proper.column);
out.print(" <= ? */\n\t\tpublic final static @type(");
out.print( stype(proper.type));
out.print(".class) String ");
out.print(proper.name);
out.print("Max=\"");
out.print(proper.name);
out.print("Max\";");
}
}//for
// C maps each column property's name to its column name. The generated C.get looks the constant up
// by reflection and returns null for an unknown name, since the exception is caught and ignored.
out.print("\n\t}\n\t\n\tpublic static class C{");
for(Property proper:model.getPropertys()){
if(proper.sql_type.equals("NONE"))
					continue;
out.print("\n\t\t/**\n\t\t* ");
out.print( proper.caption);
out.print(" ");
out.print( (proper.not_null)?"[非空]":"");
out.print(" ");
if(project.getModel(proper.relate)!=null){
out.print("[");
out.print( proper.relate);
out.print("]");
}
out.print(" ");
if(!proper.getOptions().isEmpty()){
for(Option option:proper.getOptions()){
out.print(" ");
out.print(option.value);
out.print(":");
out.print(option.text);
}
}

out.print("  ");
if(proper.depict!=null){
out.print(proper.depict);
}
out.print("  ");
if(proper.define!=null){
out.print(proper.define);
}
out.print("\n\t\t**/\n\t\tpublic final static String ");
out.print( proper.name);
out.print("=\"");
out.print( proper.column);
out.print("\";");
}//for
// seted stays empty until a setter runs. mergeSet copies, by reflection, each @column field with
// no seted entry from old into this, wrapping any reflection failure in a RuntimeException. values
// and suffix are free per-instance storage that clone does not carry over.
out.print("\n\t \tpublic static String get(String name){\n\t\t\ttry {\n\t\t\t\treturn (String) C.class.getField(name).get(null);\n\t\t\t} catch (Exception e) {\n\t\t\t\t//e.printStackTrace();\n\t\t\t}\n\t\t\treturn null;\n\t\t}\n\t}\n\t\n\t\n\t/**字段设置标记队列**/\n\tprivate Map<String,Boolean> seted=new HashMap();\n\tpublic Boolean getSeted(String key){\n\t\treturn seted.get(key);\n\t}\n\tpublic void setSeted(String key){\n\t\tseted.put(key,true);\n\t}\n\t/**同步未set的字段**/\n\tpublic void mergeSet(");
out.print( model.name);
out.print(" old){\n\t\tField[] fields = this.getClass().getDeclaredFields();\n\t\ttry {\n\t\t\tfor(Field field:fields){\n\t\t\t\tString key = field.getName();\n\t\t\t\tif(seted.get(key)==null && field.getAnnotation(column.class)!=null){\n\t\t\t\t\tfield.setAccessible(true);\n\t\t\t\t\tfield.set(this, field.get(old));\t\t\t\t\t\n\t\t\t\t}\n\t\t\t}\n\t\t} catch (Exception e) {\n\t\t\tthrow new RuntimeException(e);\n\t\t}\n\t}\n\t\n\t\t\n\t/**自定义变量存储**/\n\tprivate Map values=new HashMap();\n\tpublic Map getValues(){\n\t\treturn values;\n\t}\n\tpublic void setValues(String name,Object value){\n\t\tvalues.put(name,value);\n\t}\n\t\n\t/**分表时的表名后缀**/\n\tprivate String suffix;\n\tpublic String getSuffix() {\n\t\treturn suffix;\n\t}\n\tpublic void setSuffix(String suffix) {\n\t\tthis.suffix = suffix;\n\t}\n}\n");
// complete receives the same project and model once the whole class text, including the closing
// brace, has been printed.
complete(project,model);
	}
}
