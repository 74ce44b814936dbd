/*
 * Writes a fixed XML Model descriptor for a tree-shaped property table to `out`. The opening Model
 * element takes its source, name, namespace, action and table attributes from the given model. It
 * is followed by eight Property elements whose Java names and column names all come from
 * `fmt(m.table)` plus fixed suffixes. `aptService` binds the project first, writes the whole
 * document in one pass, then passes project and model to `complete`.
 */
package selsatec.code.template.SSIbatis.tabler;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class property extends AptBase implements IAptService{
    /**
     * `m.source`, `m.name`, `m.namespace`, `m.action` and `m.table` are the only model fields
     * read. `complete` is reached only after the closing Model tag has been written.
     */
    public void aptService(Project p,Model m) throws AptException{
		setProject(p);
		out.print("<Model source=\"");
        out.print(m.source);
        out.print("\" details=\"true\" name=\"");
        out.print(m.name);
        out.print("\" namespace=\"");
        out.print(m.namespace);
        out.print("\" created=\"false\" action=\"");
        out.print(m.action);
        out.print("\" update=\"true\" display=\"tree\" query=\"false\" export=\"true\" del=\"true\" add=\"true\" table=\"");
        out.print(m.table);
        // The Model attributes end here. Every later Property derives its names from the same
        // `fmt(m.table)` prefix, so all columns share one stem.
        out.print("\" caption=\"属性\">\n	<Property name=\"");
        out.print(fmt(m.table));
        // This is the primary-key property. If `fmt(m.table)` yielded `"prop"`, the name would be
        // `"propId"` and the column `"prop_id"`, a BIGINT mapped to `java.lang.Long` with a hidden
        // input.
        out.print("Id\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"true\" column=\"");
        out.print(fmt(m.table));
        out.print("_id\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"true\" query=\"false\" type=\"java.lang.Long\" input=\"hidden\" delete=\"false\" caption=\"编号\" tree=\"false\"></Property>\n    <Property column=\"");
        out.print(fmt(m.table));
        out.print("_name\" type=\"java.lang.String\" length=\"32\" query=\"false\" input=\"text\" depict=\"属性名称，如html中select的option的text内容\" tree=\"false\" sql_type=\"VARCHAR\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"true\" delete=\"false\" family=\"false\" caption=\"名称\" list=\"true\" name=\"");
        out.print(fmt(m.table));
        out.print("Name\"></Property>\n    <Property column=\"");
        out.print(fmt(m.table));
        // The parent column links rows into a tree: `tree="true"`, `relate="LsProperty"`,
        // ascending order and a label input. This matches `display="tree"` on the Model element.
        out.print("_parent\" type=\"java.lang.Long\" length=\"8\" query=\"false\" relate=\"LsProperty\" input=\"label\" tree=\"true\" sql_type=\"BIGINT\" add=\"editable\" edit=\"editable\" major=\"false\" primary=\"false\" not_null=\"true\" order=\"asc\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"类型\" list=\"false\" name=\"");
        out.print(fmt(m.table));
        out.print("Parent\"></Property>\n    <Property column=\"");
        out.print(fmt(m.table));
        out.print("_flag\" type=\"java.lang.String\" length=\"32\" query=\"false\" input=\"text\" depict=\"程序变量命名规则格式\" tree=\"false\" sql_type=\"VARCHAR\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"标识\" list=\"true\" name=\"");
        out.print(fmt(m.table));
        out.print("Flag\"></Property>\n    <Property name=\"");
        out.print(fmt(m.table));
        out.print("Number\" length=\"8\" sql_type=\"BIGINT\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
        out.print(fmt(m.table));
        // The number property pairs BIGINT with `java.lang.Long` and a number input, and may be
        // left empty.
        out.print("_number\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"number\" delete=\"false\" caption=\"数值\" tree=\"false\"></Property>\n    <Property name=\"");
        out.print(fmt(m.table));
        out.print("Value\" length=\"256\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
        out.print(fmt(m.table));
        out.print("_value\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"串值\" tree=\"false\"></Property>\n    <Property name=\"");
        out.print(fmt(m.table));
        // The text property is declared as SQL TEXT with length 65535 and edited through an html
        // input, unlike the 256-character VARCHAR value before it.
        out.print("Text\" length=\"65535\" sql_type=\"TEXT\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
        out.print(fmt(m.table));
        out.print("_text\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.String\" input=\"html\" delete=\"false\" caption=\"文本\" tree=\"false\"></Property>\n    <Property column=\"");
        out.print(fmt(m.table));
        // Status is a required SMALLINT mapped to `java.lang.Short`, chosen through a select input
        // tied to `method="status"`.
        out.print("_status\" method=\"status\" type=\"java.lang.Short\" length=\"2\" query=\"false\" input=\"select\" tree=\"false\" sql_type=\"SMALLINT\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"状态\" list=\"true\" name=\"");
        out.print(fmt(m.table));
        // The select offers exactly two options, values 1 and 0. This string closes the status
        // Property and the Model element and ends with a newline.
        out.print("Status\">\n      <Option value=\"1\" text=\"有效\"></Option>\n      <Option value=\"0\" text=\"无效\"></Option>\n    </Property>\n</Model>\n");
		complete(p,m);
    }
}
