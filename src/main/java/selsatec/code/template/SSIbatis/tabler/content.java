/*
 * Prints an XML Model definition for an article-style content table to the inherited out stream.
 * The Model's attributes come from the passed model. Every Property's Java name and column are
 * built from fmt(model.table) plus a fixed suffix. aptService is the only entry point: it calls
 * setProject, prints the whole document as fixed text mixed with model values, then calls complete
 * with the same project and model. Apart from those model values and the fmt result, the set of
 * properties, their types, lengths and options are the same on every call.
 */
package selsatec.code.template.SSIbatis.tabler;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Implements IAptService so the runtime can invoke it with a project and a model. Printing and the
 * project hooks all come from members inherited from AptBase.
 */
public class content extends AptBase implements IAptService
{
  /**
   * Model fields are printed exactly as given, with no escaping done here. A source, name,
   * namespace, action, table or caption must therefore already be valid inside a double-quoted XML
   * attribute.
   */
  public void aptService( Project project , Model model )
  throws AptException
  {
      // Runs before the first print, and complete runs after the last one, so the entire document
      // is written between these two inherited calls for the same project.
      setProject( project );
      // Model-level attributes: source, name, namespace, action, table and caption are taken from
      // the model. The fixed attributes always give a table display with update, query, export,
      // del and add switched on.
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
      // First Property is the primary key. If fmt(model.table) yields T, the name is TId and the
      // column is T_id. It is a BIGINT held as java.lang.Long, hidden in forms and ordered
      // descending, the only property with an order other than none.
      out.print("\">\n    <Property name=\"");
      // fmt(model.table) is called again before every name and column instead of being stored
      // once. Each Property shares a single prefix only because fmt gets the same argument every
      // time.
      out.print( fmt(model.table) );
      out.print("Id\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"desc\" primary=\"true\" column=\"");
      out.print( fmt(model.table) );
      out.print("_id\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"hidden\" delete=\"false\" caption=\"编号\" tree=\"false\"></Property>\n    <Property column=\"");
      out.print( fmt(model.table) );
      // Title is the only property here with flag set to true. It is a required VARCHAR of 32 with
      // both major and query enabled.
      out.print("_title\" type=\"java.lang.String\" length=\"32\" query=\"true\" input=\"text\" depict=\"标题（32个字以内）\" tree=\"false\" sql_type=\"VARCHAR\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"true\" delete=\"false\" family=\"false\" caption=\"标题\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      // A select input whose Option children limit the stored SMALLINT value to 0 or 1, each with
      // its own label.
      out.print("Title\"></Property>\n    <Property method=\"flag\" column=\"");
      out.print( fmt(model.table) );
      out.print("_flag\" type=\"java.lang.Short\" length=\"2\" query=\"true\" input=\"select\" depict=\"该系统标识，比如首页显示，系统推荐\" tree=\"false\" sql_type=\"SMALLINT\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"系统标识\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      // Java name ends in Recommend, the column ends in _order and the method is recommend. The
      // suffixes differ, so keep all three in step when renaming. It is a required INT entered as
      // a number.
      out.print("Flag\">\n      <Option value=\"0\" text=\"默认\"></Option>\n      <Option value=\"1\" text=\"首页\"></Option>\n    </Property>\n    <Property method=\"recommend\" column=\"");
      out.print( fmt(model.table) );
      out.print("_order\" type=\"java.lang.Integer\" length=\"4\" query=\"true\" input=\"number\" depict=\"数值越大，排序越靠前\" tree=\"false\" sql_type=\"INT\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"优先级\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      out.print("Recommend\"></Property>\n    <Property column=\"");
      out.print( fmt(model.table) );
      // An image input whose two Option children carry 210 and 140, labelled width and height,
      // rather than values to pick from.
      out.print("_thum\" type=\"java.lang.String\" length=\"128\" query=\"false\" input=\"image\" depict=\"在分类列表中显示的略缩图\" tree=\"false\" sql_type=\"VARCHAR\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"略缩图\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      out.print("Thum\">\n      <Option value=\"210\" text=\"width\"></Option>\n      <Option value=\"140\" text=\"height\"></Option>\n    </Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Introduction\" length=\"1024\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      // Introduction is a queryable textarea of up to 1024 characters that is left out of the list
      // view.
      out.print("_introduction\" family=\"false\" list=\"false\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"true\" type=\"java.lang.String\" input=\"textarea\" delete=\"false\" caption=\"简介\" tree=\"false\"></Property>\n    <Property column=\"");
      out.print( fmt(model.table) );
      out.print("_keywords\" type=\"java.lang.String\" length=\"128\" query=\"true\" input=\"text\" depict=\"百度搜索此关键字，多个关键字之前逗号分隔\" tree=\"false\" sql_type=\"VARCHAR\" add=\"editable\" edit=\"editable\" major=\"false\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"关键字\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      out.print("Keywords\"></Property>\n    <Property column=\"");
      out.print( fmt(model.table) );
      out.print("_images\" type=\"java.lang.String\" length=\"1024\" query=\"false\" input=\"imagelist\" depict=\"在详情显示的时候显示的一些效果图\" tree=\"false\" sql_type=\"VARCHAR\" add=\"editable\" edit=\"editable\" major=\"false\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"预览图\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      out.print("Images\"></Property>\n    <Property column=\"");
      out.print( fmt(model.table) );
      // Body is the only TEXT column, given length 65535 and an html input. Like the introduction,
      // it is excluded from the list.
      out.print("_content\" type=\"java.lang.String\" length=\"65535\" query=\"false\" input=\"html\" depict=\"\" tree=\"false\" sql_type=\"TEXT\" add=\"editable\" edit=\"editable\" major=\"false\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"内容\" list=\"false\" name=\"");
      out.print( fmt(model.table) );
      out.print("Content\"></Property>\n    <Property column=\"");
      out.print( fmt(model.table) );
      // A file input stored as a VARCHAR of 128.
      out.print("_file\" type=\"java.lang.String\" length=\"128\" query=\"false\" input=\"file\" depict=\"下载的文件，多个文件请压缩\" tree=\"false\" sql_type=\"VARCHAR\" add=\"editable\" edit=\"editable\" major=\"false\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"文件\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      out.print("File\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      // The value attribute is the literal text new Date(). With add set to none and edit set to
      // readonly, the user never types the add time.
      out.print("AddTime\" value=\"new Date()\" length=\"19\" sql_type=\"DATETIME\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_add_time\" family=\"false\" list=\"true\" flag=\"false\" add=\"none\" edit=\"readonly\" major=\"true\" query=\"true\" type=\"java.util.Date\" input=\"datetime\" delete=\"false\" caption=\"添加时间\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      // Unlike AddTime, this timestamp carries both filler and value set to new Date(), and it
      // stays editable on both add and edit.
      out.print("UpdateTime\" filler=\"new Date()\" value=\"new Date()\" length=\"19\" sql_type=\"DATETIME\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_update_time\" family=\"false\" list=\"false\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.util.Date\" input=\"datetime\" delete=\"false\" caption=\"更新时间\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      // First of four BIGINT counters: ViewS, ReplyS, CollectS and PraiseS. All are readonly on
      // add and edit. Only ViewS is listed and queryable.
      out.print("ViewS\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_view_s\" family=\"false\" list=\"true\" flag=\"false\" add=\"readonly\" edit=\"readonly\" major=\"false\" query=\"true\" type=\"java.lang.Long\" input=\"number\" delete=\"false\" caption=\"浏览次数\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("ReplyS\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_reply_s\" family=\"false\" list=\"false\" flag=\"false\" add=\"readonly\" edit=\"readonly\" major=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"number\" delete=\"false\" caption=\"评论次数\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("CollectS\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_collect_s\" family=\"false\" list=\"false\" flag=\"false\" add=\"readonly\" edit=\"readonly\" major=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"number\" delete=\"false\" caption=\"收藏次数\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("PraiseS\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_praise_s\" family=\"false\" list=\"false\" flag=\"false\" add=\"readonly\" edit=\"readonly\" major=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"number\" delete=\"false\" caption=\"好评数\" tree=\"false\"></Property>\n    <Property column=\"");
      out.print( fmt(model.table) );
      // Status is the only property with delete set to true. Its select offers 1 and 0 with their
      // labels.
      out.print("_status\" method=\"status\" type=\"java.lang.Short\" length=\"2\" query=\"true\" input=\"select\" tree=\"false\" sql_type=\"SMALLINT\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"true\" family=\"false\" caption=\"状态\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      // Closes the last Property and the Model element. The trailing newline ends the document
      // before complete runs.
      out.print("Status\">\n      \t<Option value=\"1\" text=\"正常\"></Option>\n     \t<Option value=\"0\" text=\"无效\"></Option>\n    </Property>\n</Model>\n");
      // Receives the same project and model that were passed in, and only after all output has
      // been printed.
      complete( project , model );
  }
}
