/*
 * Writes an XML Model descriptor that copies the model's source, name, namespace, action, table
 * and caption into the root attributes. It adds five fixed properties: a primary key, a name, an
 * update time, an add time and a status. Every property and column name is derived from
 * fmt(model.table) with a fixed suffix. Printing runs straight through, then complete is called.
 */
package selsatec.code.template.SSIbatis.tabler;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class common extends AptBase implements IAptService
{
	public void aptService(Project project,Model model) throws AptException
	{
		setProject(project);
		
		out.print("<Model source=\"");
out.print(model.source);
out.print("\" details=\"true\" name=\"");
out.print(model.name);
out.print("\" namespace=\"");
out.print(model.namespace);
out.print("\" created=\"false\" action=\"");
out.print(model.action);
out.print("\" update=\"true\" display=\"table\" query=\"true\" export=\"true\" del=\"true\" add=\"true\" table=\"");
out.print(model.table);
out.print("\" caption=\"");
out.print(model.caption);
// If fmt(model.table) returned "news", the key property would be "newsId" on column "news_id"; it
// is BIGINT, sorted descending, and entered through a hidden input.
out.print("\">\n    <Property name=\"");
out.print(fmt(model.table));
out.print("Id\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"desc\" primary=\"true\" column=\"");
out.print(fmt(model.table));
out.print("_id\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"true\" query=\"false\" type=\"java.lang.Long\" input=\"hidden\" delete=\"false\" caption=\"编号\" tree=\"false\"></Property>\n    <Property name=\"");
out.print(fmt(model.table));
out.print("Name\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
out.print(fmt(model.table));
// The name property is the only one flagged true and the only VARCHAR, limited to 32 characters.
out.print("_name\" family=\"false\" list=\"true\" flag=\"true\" add=\"editable\" edit=\"editable\" major=\"true\" query=\"true\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"名称\" tree=\"false\"></Property>\n    <Property name=\"");
out.print(fmt(model.table));
// The update time has both a filler and a value of new Date(), with add and edit set to none, so
// forms never edit it.
out.print("UpdateTime\" filler=\"new Date()\" value=\"new Date()\" length=\"19\" sql_type=\"DATETIME\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
out.print(fmt(model.table));
out.print("_update_time\" family=\"false\" list=\"true\" flag=\"false\" add=\"none\" edit=\"none\" major=\"true\" query=\"true\" type=\"java.util.Date\" input=\"datetime\" delete=\"false\" caption=\"修改时间\" tree=\"false\"></Property>\n    <Property name=\"");
out.print(fmt(model.table));
// The add time has a value but no filler, unlike the update time.
out.print("AddTime\" value=\"new Date()\" length=\"19\" sql_type=\"DATETIME\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
out.print(fmt(model.table));
out.print("_add_time\" family=\"false\" list=\"true\" flag=\"false\" add=\"none\" edit=\"none\" major=\"true\" query=\"true\" type=\"java.util.Date\" input=\"datetime\" delete=\"false\" caption=\"添加时间\" tree=\"false\"></Property>\n    <Property column=\"");
out.print(fmt(model.table));
// Status is a SMALLINT select limited to the two options below, 1 for 正常 and 0 for 无效, and it is
// the only property with delete set to true.
out.print("_status\" method=\"status\" type=\"java.lang.Short\" length=\"2\" query=\"true\" input=\"select\" tree=\"false\" sql_type=\"SMALLINT\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"true\" family=\"false\" caption=\"状态\" list=\"true\" name=\"");
out.print(fmt(model.table));
out.print("Status\">\n      <Option value=\"1\" text=\"正常\"></Option>\n      <Option value=\"0\" text=\"无效\"></Option>\n    </Property>\n</Model>\n");

complete(project,model);
	}
}
