/*
 * Builds an iBATIS SQL Map XML file for one model of a project by printing text to the inherited
 * out writer, with the target file named after the model under the project's source and mapping
 * paths. A first pass over the model's properties picks the many-to-one properties that get outer
 * joins, keeping at most one per related model. The four query statements (list, optional stats,
 * page and total) share that join list, the same where conditions and the same fragment includes,
 * so their filters match. Then it emits by-id, insert, update, delete and condition-driven
 * statements, and finally calls the inherited complete method.
 */
package selsatec.code.template.SSIbatis.codes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.model.Property;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Template for one mapping file per model; it keeps no state of its own between calls, and every
 * value comes from the project and model arguments or the inherited helpers.
 */
public class mapping_xml extends AptBase implements IAptService
{
	/**
 	 * @category 主程序 IBatis的SQLMApping配置文件
 	 */
	public void aptService(Project project, Model model) throws AptException
	{
	// The project is handed to the base class first, and the filename and every later print use
	// this project's fields.
	this.setProject(project);

// Example: path "/work", src_path "src" and model name "Order" give "/work/src/" plus whatever
// path() returns for mapping_path, then "/Order.ibt.xml".
this.setFilename(project.path+"/"+project.src_path+"/"+path(project.mapping_path)+"/"+model.name+".ibt.xml");
out.setIndex(0);

out.print("\n<?xml version=\"1.0\" encoding=\"");
out.print(project.charset);
out.print("\" standalone=\"no\"?>\n<!DOCTYPE sqlMap PUBLIC \"-//iBATIS.com//DTD SQL Map 2.0//EN\" \"http://www.ibatis.com/dtd/sql-map-2.dtd\">\n\n<!-- author ");
out.print(project.author);
out.print(" -->\n<!-- 感谢ibatis的持久层框架 -->\n\n<sqlMap>\n\n	");
	// Keyed by related model name, so a second property pointing at the same model is ignored and
	// each related table is joined at most once per statement.
	Map<String, Boolean> exists = new HashMap<String, Boolean>();
	List<Property> propertys = new ArrayList<Property>();
	
	// Collects the join list used by every query below; its order follows the model's property
	// order, which fixes the order of the left joins.
	for (Property property : model.getPropertys()) {
		
		// Properties with sql_type "NONE" have no column, and every loop in this method skips
		// them.
		if (property.sql_type.equals("NONE"))
		{
			continue;
		}
		
		// Dropping properties whose related model is not found lets the later loops call
		// getModel(property.relate) on this list without a null check.
		if (project.getModel(property.relate) == null)
		{
			continue;
		}
		
		Model relate = project.getModel(property.relate);			
		// Only join properties qualify, and related models shown as "tree" or named "SrvUser" are
		// excluded. Example: properties a and b both join to Dept, so only a is kept because
		// exists already holds "Dept" when b comes up.
		if (property.join && !relate.display.equals("tree") && !relate.name.equals("SrvUser") && exists.get(relate.name)==null)
		{
			exists.put(relate.name, true);
			propertys.add(property);
		}
	}
	
out.print("\n\n	<!-- ");
out.print(model.caption);
out.print("之SQL映射 -->\n	<resultMap id=\"");
// The formatted model name is both the resultMap id and the simple class name, and the select
// statements below refer back to this same id.
out.print(ForMat(model.name));
out.print("\" class=\"");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(model.name));
out.print("\">");

	// Maps each column-backed property, the primary key included, from its column to its bean
	// property.
	for (Property proper : model.getPropertys()) {
		if (proper.sql_type.equals("NONE"))
		{
			continue;
		}
			
out.print("\n		<result property=\"");
out.print(proper.name);
out.print("\" column=\"");
out.print(proper.column);
out.print("\"/>");

	}	// for Property
	
out.print("\n	</resultMap>");

out.print("\n		\n	<!-- 获取所有");
out.print(model.caption);
out.print(" -->\n	<select id=\"get");
out.print(ForMat(model.name));
out.print("List\" resultMap=\"");
out.print(ForMat(model.name));
// $suffix$ is literal text substitution from the parameter map, so table "t_order" with suffix
// "_a" queries "t_order_a"; the same suffix is applied in every statement of the file.
out.print("\">\n		select ");
out.print(model.table);
out.print("$suffix$.* from ");
out.print(model.table);
out.print("$suffix$");
	
	// Each kept property gives a left join that fires only when the parameter map holds an entry
	// under the related model's formatted name. Without its ".on" key the join uses this
	// property's column; with it, the ".on" value names the main-table column instead. The related
	// table gets its own suffix from the ".suffix" key, and it is joined on the column from the
	// related model's getFKey().
	for (Property property : propertys) {
		
		Model relate = project.getModel(property.relate);
out.print("\n		<!-- 多对一外链接[");
out.print(relate.caption);
out.print("]查询,同张表只能外链接一次 -->\n		<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print("\">\n			<isNull property=\"");
out.print(ForMat(relate.name));
out.print(".on\">\n				left join ");
out.print(relate.table);
out.print(" on ");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
out.print("=");
out.print(relate.table);
out.print("$");
out.print(ForMat(relate.name));
out.print(".suffix$.");
out.print(relate.getFKey().column);
out.print("\n			</isNull>\n			<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print(".on\">\n				left join ");
out.print(relate.table);
out.print(" on ");
out.print(model.table);
out.print("$suffix$.$");
out.print(ForMat(relate.name));
out.print(".on$=");
out.print(relate.table);
out.print("$");
out.print(ForMat(relate.name));
out.print(".suffix$.");
out.print(relate.getFKey().column);
out.print("			\n			</isNotNull>\n		</isNotNull>");
 } // for Property relate
 
// The fixed 1=1 lets every later condition start with "and" whether or not any condition comes
// before it.
out.print("\n				\n		where 1=1 ");
 // With a delete key, rows whose key column holds -1 are hidden; removeById below is what writes
 // that -1.
 if (model.getDeleteKey()!=null){
out.print("\n		and ");
out.print(model.table);
out.print("$suffix$.");
out.print(model.getDeleteKey().column);
out.print("!=-1");
  }

	// For each joined model, a condition fragment whose refid is built from its formatted name and
	// table is included only when the same map key that turns on its join is present.
	for (Property property : propertys) {

		Model relate = project.getModel(property.relate);	
out.print("\n		<!-- 多对一外链接[");
out.print(relate.caption);
out.print("]查询条件sql片段 -->\n		<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print("\">\n			<include refid=\"");
out.print(ForMat(relate.name));
out.print("_part.");
out.print(relate.table);
out.print("_join\"/>\n		</isNotNull>");
 } // for Property relate	
// The model's own dynamic fragment is always included; definex is pasted raw with "and" prepended
// when not empty. A non-empty desc wins over asc, and asc applies only when desc is empty.
out.print("\n		\n		<!-- 动态条件sql片段 -->\n		<include refid=\"");
out.print(ForMat(model.name));
out.print("_part.");
out.print(model.table);
out.print("_dynamic\"/>\n		\n		<!-- 自动定义扩展sql条件definex,在参数map里放完整的sql条件,如 tc_status>=0 -->\n		<isNotEmpty property=\"definex\" prepend=\"and\">\n		    $definex$\n		</isNotEmpty>\n		\n		<!-- 页面传递的降序字段 -->\n		<isNotEmpty property=\"desc\">\n		   order by $desc$ desc\n		</isNotEmpty>\n		<!-- 页面传递的升序字段 -->\n		<isNotEmpty property=\"asc\">\n		   <isEmpty property=\"desc\">order by  $asc$ asc</isEmpty>\n		</isNotEmpty>\n		<!-- 自定排序字段 -->\n		<isNull property=\"asc\">\n			<isNull property=\"desc\">");
 // The default ordering is used only when both asc and desc are absent (null); an empty-string asc
 // with a null desc gives no order by at all.
 String strOrder="";

	// Joins column and order value for each property whose order is not "none". Example: id
	// "desc", name "asc", note "none" gives "order by id desc,name asc"; if every order is "none"
	// nothing is printed.
	for (Property proper : model.getPropertys()) {	

		if (proper.sql_type.equals("NONE"))
		{
			continue;
		}
		
		if (proper.order.equals("none"))
		{
			continue;
		}
			
		if (!strOrder.equals("")) 
		{
			strOrder=strOrder+",";
		}
		
		strOrder=strOrder+proper.column+" "+proper.order;		
	}	// for Property
	
	if (!strOrder.equals(""))
	{
		strOrder="order by "+strOrder;		
	}

out.print(strOrder);
out.print("\n			</isNull>\n		</isNull>\n		\n		");
	
	// 只有 MySQL 数据源才输出 limit
	if (project.getSource(model.source).drive.indexOf("mysql")>-1) 
	{
		 
out.print("\n		<isNotEmpty property=\"limit\">\n			limit #limit# \n		</isNotEmpty>\n		<isEmpty property=\"limit\">\n			limit 255\n		</isEmpty>");
	
	} 
		 
out.print("\n		\n	</select>");
 // The stats select is emitted only for report models displayed as "table".
 if (model.report && model.display.equals("table"))  {
out.print("\n	<!-- 统计");
out.print(model.caption);
out.print(" -->\n	<select id=\"get");
out.print(ForMat(model.name));
// remapResults is set because $select$ can change the returned columns from call to call; $group$
// is printed raw after the conditions.
out.print("Stats\" remapResults=\"true\" resultClass=\"com.selsatec.sql.SqlMap\">\n		select $select$ from ");
out.print(model.table);
out.print("$suffix$		");

	// Same join and condition blocks as the list select, so the stats cover the same rows the list
	// shows.
	for (Property property : propertys) {
		
		Model relate = project.getModel(property.relate);
out.print("\n		<!-- 多对一外链接[");
out.print(relate.caption);
out.print("]查询,同张表只能外链接一次 -->\n		<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print("\">\n			<isNull property=\"");
out.print(ForMat(relate.name));
out.print(".on\">\n				left join ");
out.print(relate.table);
out.print(" on ");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
out.print("=");
out.print(relate.table);
out.print("$");
out.print(ForMat(relate.name));
out.print(".suffix$.");
out.print(relate.getFKey().column);
out.print("\n			</isNull>\n			<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print(".on\">\n				left join ");
out.print(relate.table);
out.print(" on ");
out.print(model.table);
out.print("$suffix$.$");
out.print(ForMat(relate.name));
out.print(".on$=");
out.print(relate.table);
out.print("$");
out.print(ForMat(relate.name));
out.print(".suffix$.");
out.print(relate.getFKey().column);
out.print("			\n			</isNotNull>\n		</isNotNull>");
 } // for Property relate
 
out.print("\n				\n		where 1=1 ");
 if (model.getDeleteKey()!=null){
out.print("\n		and ");
out.print(model.table);
out.print("$suffix$.");
out.print(model.getDeleteKey().column);
out.print("!=-1");
  }

	for (Property property : propertys) {

		Model relate = project.getModel(property.relate);	
out.print("\n		<!-- 多对一外链接[");
out.print(relate.caption);
out.print("]查询条件sql片段 -->\n		<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print("\">\n			<include refid=\"");
out.print(ForMat(relate.name));
out.print("_part.");
out.print(relate.table);
out.print("_join\"/>\n		</isNotNull>");
 } // for Property relate	
out.print("\n		\n		<!-- 动态条件sql片段 -->\n		<include refid=\"");
out.print(ForMat(model.name));
out.print("_part.");
out.print(model.table);
out.print("_dynamic\"/>\n		\n		<!-- 自动定义扩展sql条件definex,在参数map里放完整的sql条件,如 tc_status>=0 -->\n		<isNotEmpty property=\"definex\" prepend=\"and\">\n		    $definex$\n		</isNotEmpty>\n		\n		$group$\n		\n	</select>");
  }
// The page select repeats the list select's joins, conditions and ordering; only the row-limit
// part differs.
out.print("\n	\n	\n	");
out.print("\n\n	<!-- 获取");
out.print(model.caption);
out.print("分页 -->\n	<select id=\"get");
out.print(ForMat(model.name));
out.print("Page\" parameterClass=\"java.util.HashMap\" resultMap=\"");
out.print(ForMat(model.name));
out.print("\">\n		select ");
out.print(model.table);
out.print("$suffix$.* from ");
out.print(model.table);
out.print("$suffix$	");
	for (Property property : propertys) {
		Model relate = project.getModel(property.relate);
out.print("\n		<!-- 多对一外链接[");
out.print(relate.caption);
out.print("]查询,同张表只能外链接一次 -->\n		<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print("\">\n			<isNull property=\"");
out.print(ForMat(relate.name));
out.print(".on\">\n				left join ");
out.print(relate.table);
out.print(" on ");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
out.print("=");
out.print(relate.table);
out.print("$");
out.print(ForMat(relate.name));
out.print(".suffix$.");
out.print(relate.getFKey().column);
out.print("\n			</isNull>\n			<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print(".on\">\n				left join ");
out.print(relate.table);
out.print(" on ");
out.print(model.table);
out.print("$suffix$.$");
out.print(ForMat(relate.name));
out.print(".on$=");
out.print(relate.table);
out.print("$");
out.print(ForMat(relate.name));
out.print(".suffix$.");
out.print(relate.getFKey().column);
out.print("			\n			</isNotNull>\n		</isNotNull>");
 } // for Property relate
 
out.print("\n				\n		where 1=1 ");
 if (model.getDeleteKey()!=null){
out.print("\n		and ");
out.print(model.table);
out.print("$suffix$.");
out.print(model.getDeleteKey().column);
out.print("!=-1");
  }
	for (Property property : propertys) {
		Model relate = project.getModel(property.relate);	
out.print("\n		<!-- 多对一外链接[");
out.print(relate.caption);
out.print("]查询条件sql片段 -->\n		<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print("\">\n			<include refid=\"");
out.print(ForMat(relate.name));
out.print("_part.");
out.print(relate.table);
out.print("_join\"/>\n		</isNotNull>");
 } // for Property relate	
out.print("\n		\n		<!-- 动态条件sql片段 -->\n		<include refid=\"");
out.print(ForMat(model.name));
out.print("_part.");
out.print(model.table);
out.print("_dynamic\"/>\n		\n		<!-- 自动定义扩展sql条件definex,在参数map里放完整的sql条件,如 tc_status>=0 -->\n		<isNotEmpty property=\"definex\" prepend=\"and\">\n		    $definex$\n		</isNotEmpty>\n			\n		<!-- 页面传递的降序字段 -->\n		<isNotEmpty property=\"desc\">\n		   order by $desc$ desc\n		</isNotEmpty>\n		<!-- 页面传递的升序字段 -->\n		<isNotEmpty property=\"asc\">\n		   <isEmpty property=\"desc\">order by  $asc$ asc</isEmpty>\n		</isNotEmpty>\n		<!-- 自定排序字段 -->\n		<isNull property=\"asc\">\n			<isNull property=\"desc\">");
			 // Rebuilds the same default ordering as strOrder from the same properties, so the
			 // page and list selects sort alike.
			 String strOrder1="";
			for (Property proper : model.getPropertys()) {	
				if (proper.sql_type.equals("NONE"))
				{
					continue;
				}
				if (proper.order.equals("none"))
				{
					continue;
				}
				if (!strOrder1.equals(""))
				{
					strOrder1=strOrder1+",";
				}
				strOrder1=strOrder1+proper.column+" "+proper.order;		
			}	// for Property
			if (!strOrder1.equals(""))
			{
				strOrder1="order by "+strOrder1;		
			}
out.print(strOrder1);
out.print("\n			</isNull>\n		</isNull>\n		");
	// MySQL sources get limit and offset from the map; for any other driver no paging clause is
	// written and the whole result comes back.
	if (project.getSource(model.source).drive.indexOf("mysql")>-1) 
	{ 
out.print("\n		limit #limit# offset #offset#");
	} 
out.print("\n	</select>\n	\n	<!-- 获取");
out.print(model.caption);
out.print("总数 -->\n	<select id=\"get");
out.print(ForMat(model.name));
// $eval$ is substituted raw as the counted expression. The joins and conditions match the list
// select so the total agrees with the list filters, and no ordering is added.
out.print("Total\" parameterClass=\"java.util.HashMap\" resultClass=\"java.util.HashMap\">\n		select $eval$ as total from ");
out.print(model.table);
out.print("$suffix$");
	for (Property property : propertys) {
		Model relate = project.getModel(property.relate);
out.print("\n		<!-- 多对一外链接[");
out.print(relate.caption);
out.print("]查询,同张表只能外链接一次 -->\n		<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print("\">\n			<isNull property=\"");
out.print(ForMat(relate.name));
out.print(".on\">\n				left join ");
out.print(relate.table);
out.print(" on ");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
out.print("=");
out.print(relate.table);
out.print("$");
out.print(ForMat(relate.name));
out.print(".suffix$.");
out.print(relate.getFKey().column);
out.print("\n			</isNull>\n			<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print(".on\">\n				left join ");
out.print(relate.table);
out.print(" on ");
out.print(model.table);
out.print("$suffix$.$");
out.print(ForMat(relate.name));
out.print(".on$=");
out.print(relate.table);
out.print("$");
out.print(ForMat(relate.name));
out.print(".suffix$.");
out.print(relate.getFKey().column);
out.print("			\n			</isNotNull>\n		</isNotNull>");
 } // for Property relate
 
out.print("\n				\n		where 1=1 ");
 if (model.getDeleteKey()!=null){
out.print("\n		and ");
out.print(model.table);
out.print("$suffix$.");
out.print(model.getDeleteKey().column);
out.print("!=-1");
  }

		for (Property property : propertys) {
		Model relate = project.getModel(property.relate);	
out.print("\n		<!-- 多对一外链接[");
out.print(relate.caption);
out.print("]查询条件sql片段 -->\n		<isNotNull property=\"");
out.print(ForMat(relate.name));
out.print("\">\n			<include refid=\"");
out.print(ForMat(relate.name));
out.print("_part.");
out.print(relate.table);
out.print("_join\"/>\n		</isNotNull>");
	 } // for Property relate
	
out.print("\n				\n		<!-- 动态条件sql片段 -->\n		<include refid=\"");
out.print(ForMat(model.name));
out.print("_part.");
out.print(model.table);
out.print("_dynamic\"/>\n		\n		<!-- 自动定义扩展sql条件definex,在参数map里放完整的sql条件,如 tc_status>=0 -->\n		<isNotEmpty property=\"definex\" prepend=\"and\">\n		    $definex$\n		</isNotEmpty>\n		\n	</select>\n	\n	<!-- 根据ID取");
out.print(model.caption);
out.print(" -->\n	<select id=\"get");
out.print(ForMat(model.name));
out.print("ById\" parameterClass=\"java.util.HashMap\" resultMap=\"");
out.print(ForMat(model.name));
// Looks up one row by the primary key column, with the value read from the map's "id" entry.
out.print("\">\n		select ");
out.print(model.table);
out.print("$suffix$.* from ");
out.print(model.table);
out.print("$suffix$\n		where ");
out.print(model.getPrimaryKey().column);
out.print("=#id#\n	</select>\n	");
out.print("\n		\n	<!-- 保存");
out.print(model.caption);
out.print(" -->\n	<insert id=\"save");
out.print(ForMat(model.name));
out.print("\"  parameterClass=\"");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(model.name));
out.print("\">\n		insert into ");
out.print(model.table);
out.print("$suffix$\n		(");
// ifor counts printed columns, so only the first column goes without a leading comma; primary-key
// and "NONE" properties are left out.
int ifor=0;
for (Property property : model.getPropertys()) {
	if (property.sql_type.equals("NONE"))
	{
		continue;
	}
	if (property.primary)
	{
		continue;
	}
out.print("\n			");
out.print(ifor>0?",":"");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
ifor++;
}
out.print("\n		)\n		values(");
// Uses the same skips as the column list, so values line up one-to-one with columns. Exactly one
// of the two branches fires per property, and both take the same comma prepend. Example: a set and
// b null gives "#a#, null".
int jfor=0;
for (Property property : model.getPropertys()) {			
	if (property.sql_type.equals("NONE"))
	{
		continue;
	}
	if (property.primary)
	{
		continue;
	}
out.print("\n			<isNotNull property=\"");
out.print(property.name);
out.print("\" prepend=\"");
out.print(jfor>0?",":"");
out.print("\">\n				#");
out.print(property.name);
out.print("#\n			</isNotNull>\n			<isNull property=\"");
out.print(property.name);
out.print("\" prepend=\"");
out.print(jfor>0?",":"");
out.print("\">\n				null\n			</isNull>			");
jfor++;
}
// The selectKey comes after the insert text, so iBATIS runs it after the insert and returns the
// generated id as a Long.
out.print("\n		)\n		<selectKey resultClass=\"java.lang.Long\">\n		   SELECT @@IDENTITY AS id\n		</selectKey>\n	</insert>\n	\n\n	<!-- 更新");
out.print(model.caption);
out.print(" -->\n	<update id=\"update");
out.print(ForMat(model.name));
out.print("\"  parameterClass=\"");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(model.name));
out.print("\">\n		update ");
out.print(model.table);
out.print("$suffix$ set");
// Writes every non-key column, and a null bean property sets its column to null; kfor plays the
// same comma role as ifor.
int kfor=0;
for (Property property : model.getPropertys()) {			
	if (property.sql_type.equals("NONE"))
	{
		continue;
	}
	if (property.primary)
	{
		continue;
	}
out.print("\n			<isNotNull property=\"");
out.print(property.name);
out.print("\" prepend=\"");
out.print(kfor>0?",":"");
out.print("\">\n				");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
out.print(" = #");
out.print(property.name);
out.print("#\n			</isNotNull>\n			<isNull property=\"");
out.print(property.name);
out.print("\" prepend=\"");
out.print(kfor>0?",":"");
out.print("\">\n				");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
out.print(" = null\n			</isNull>				");
kfor++;
 } // for Property
 
// The row is matched on the primary key column, using the primary key's bean property as the
// parameter.
out.print("\n		where\n			");
out.print(model.getPrimaryKey().column);
out.print("=#");
out.print(model.getPrimaryKey().name);
out.print("#\n	</update>\n	\n	<!-- 更新");
out.print(model.caption);
out.print("非空字段 -->\n	<update id=\"update");
out.print(ForMat(model.name));
out.print("$NotNull\"  parameterClass=\"");
out.print(pkg(project.model_pkg));
out.print(".");
out.print(ForMat(model.name));
out.print("\">\n		update ");
out.print(model.table);
// Starting the set clause with "pk=pk" lets every optional assignment carry a fixed "," prepend
// and keeps the clause valid when all properties are null.
out.print("$suffix$ set ");
out.print(model.getPrimaryKey().column);
out.print("=");
out.print(model.getPrimaryKey().column);

	for (Property property : model.getPropertys()) {			
	if (property.sql_type.equals("NONE"))
	{
		continue;
	}
	if (property.primary)
	{
		continue;
	}
// Only non-null bean properties are written, so null properties leave their columns unchanged.
out.print("\n			<isNotNull property=\"");
out.print(property.name);
out.print("\" prepend=\",\">\n				");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
out.print(" = #");
out.print(property.name);
out.print("#\n			</isNotNull>		");
 } // for Property
 
out.print("\n		where\n			");
out.print(model.getPrimaryKey().column);
out.print("=#");
out.print(model.getPrimaryKey().name);
out.print("#\n	</update>\n	\n\n	<!-- 根据ID删除一个");
out.print(model.caption);
out.print(" -->\n	<delete id=\"delete");
out.print(ForMat(model.name));
// A physical delete by the map's "id" entry, emitted whatever the model's delete key.
out.print("ById\" parameterClass=\"java.util.HashMap\">\n		delete from ");
out.print(model.table);
out.print("$suffix$ where ");
out.print(model.getPrimaryKey().column);
out.print("=#id#\n	</delete>");
// Logical removal marks the delete-key column with -1, the value the query conditions above filter
// out.
if (model.getDeleteKey()!=null) { 
out.print("\n	<!-- 根据ID逻辑删除一个");
out.print(model.caption);
out.print(" -->\n	<update id=\"remove");
out.print(ForMat(model.name));
out.print("ById\" parameterClass=\"java.util.HashMap\">\n		update ");
out.print(model.table);
out.print("$suffix$ set  ");
out.print(model.table);
out.print("$suffix$.");
out.print(model.getDeleteKey().column);
out.print("=-1  where ");
out.print(model.getPrimaryKey().column);
out.print("=#id#\n	</update>");
 } 	
// New values are read from keys prefixed "V_", so they don't clash with condition keys in the same
// map. Unlike the bean update, the primary key column is not skipped here.
out.print("\n\n\n	<!-- 根据条件更新");
out.print(model.caption);
out.print(" -->\n	<update id=\"update");
out.print(ForMat(model.name));
out.print("By\"  parameterClass=\"java.util.HashMap\">\n		update ");
out.print(model.table);
out.print("$suffix$ set		\n			");
out.print(model.getPrimaryKey().column);
out.print("=");
out.print(model.getPrimaryKey().column);
	for (Property property : model.getPropertys()) {	
	if (property.sql_type.equals("NONE"))
	{
		continue;
	}
out.print("\n			<isNotNull property=\"V_");
out.print(property.name);
out.print("\" prepend=\",\">\n				");
out.print(model.table);
out.print("$suffix$.");
out.print(property.column);
out.print(" = #V_");
out.print(property.name);
out.print("#\n			</isNotNull>		");
 } // for Property
// V_definex is a raw set expression added after a comma. The conditions, and the 1=1 that starts
// them, come only from inside the dynamic block, and only when the map's "confirm" entry equals 1.
out.print("\n			<!-- 自定义 -->\n			<isNotEmpty property=\"V_definex\" prepend=\",\">\n			    $V_definex$\n			</isNotEmpty>\n		\n		where \n\n		<dynamic prepend=\"1=1\">\n			<isEqual property=\"confirm\" compareValue=\"1\">\n				<!-- 动态条件sql片段 -->\n				<include refid=\"");
out.print(ForMat(model.name));
out.print("_part.");
out.print(model.table);
out.print("_dynamic\"/>\n				\n				<!-- 自动定义扩展sql条件definex,在参数map里放完整的sql条件,如 tc_status>=0 -->\n				<isNotEmpty property=\"definex\">\n				    and $definex$\n				</isNotEmpty>\n			</isEqual>\n		</dynamic>\n		\n	</update>\n	\n	\n	<!-- 根据条件删除");
out.print(model.caption);
// The condition-driven delete is emitted as an update element holding a delete statement, with the
// same confirm gate and conditions as updateBy.
out.print(" -->\n	<update id=\"delete");
out.print(ForMat(model.name));
out.print("By\"  parameterClass=\"java.util.HashMap\">\n		delete from ");
out.print(model.table);
out.print("$suffix$ where\n		\n		<dynamic prepend=\"1=1\">\n			<isEqual property=\"confirm\" compareValue=\"1\">\n			<!-- 动态条件sql片段 -->\n			<include refid=\"");
out.print(ForMat(model.name));
out.print("_part.");
out.print(model.table);
out.print("_dynamic\"/>\n			\n			<!-- 自动定义扩展sql条件definex,在参数map里放完整的sql条件,如 tc_status>=0 -->\n			<isNotEmpty property=\"definex\">\n			   and $definex$\n			</isNotEmpty>\n			</isEqual>\n		</dynamic>\n		\n	</update>\n	\n	\n</sqlMap>\n");


	// Called only after the closing sqlMap tag has been printed, so the full file text is written
	// before it runs.
	complete (project, model);
	
	} 
	
} // END
