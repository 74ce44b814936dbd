/*
 * Prints an XML Model definition for a member account table to the inherited out stream. The
 * Model's source, name, namespace, action and table come from the passed model, but the caption is
 * fixed text. Each Property's Java name and column are built from fmt(model.table) plus a fixed
 * suffix. aptService calls setProject, prints the document in one pass, then calls complete with
 * the same arguments. Login, contact, profile, balance and timestamp fields are all fixed in the
 * text.
 */
package selsatec.code.template.SSIbatis.tabler;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * A single-method template that implements IAptService. Output goes through members inherited from
 * AptBase.
 */
public class member extends AptBase implements IAptService
{
  /**
   * Model values are printed unchanged, with no escaping here, so they must already be valid
   * inside double-quoted XML attributes.
   */
  public void aptService( Project project , Model model )
  throws AptException
  {
      // Must come before the first print, and complete after the last one, so the whole document
      // is written for this project.
      setProject( project );
      out.print("<Model source=\"");
      out.print(model.source);
      out.print("\" details=\"true\" name=\"");
      out.print(model.name);
      out.print("\" namespace=\"");
      out.print(model.namespace);
      out.print("\" created=\"false\" action=\"");
      out.print(model.action);
      // Fixed model flags give a table display with update, query, export, del and add all
      // enabled.
      out.print("\" update=\"true\" display=\"table\" query=\"true\" export=\"true\" del=\"true\" add=\"true\" table=\"");
      out.print(model.table);
      // The caption is written as the literal 会员 followed directly by the first Property opening.
      // model.caption is never read in this template, unlike model.table, which appears both here
      // and in every property prefix.
      out.print("\" caption=\"会员\">\n    <Property name=\"");
      // If fmt(model.table) yields M, the key property is named MId and stored in M_id. It is a
      // hidden BIGINT ordered descending, and unlike the content template it is marked major.
      out.print( fmt(model.table) );
      out.print("Id\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"desc\" primary=\"true\" column=\"");
      out.print( fmt(model.table) );
      out.print("_id\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"true\" query=\"false\" type=\"java.lang.Long\" input=\"hidden\" delete=\"false\" caption=\"编号\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Username\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      // Username is the only property with flag set to true. It is a required VARCHAR of 32 that
      // can be queried.
      out.print("_username\" family=\"false\" list=\"true\" flag=\"true\" add=\"editable\" edit=\"editable\" major=\"true\" query=\"true\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"会员帐号\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Password\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_password\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"帐号密码\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Header\" length=\"128\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      // Header is an image input whose two Option children both carry 100, labelled width and
      // height, rather than choices.
      out.print("_header\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.String\" input=\"image\" delete=\"false\" caption=\"头像\" tree=\"false\">\n      <Option value=\"100\" text=\"width\"></Option>\n      <Option value=\"100\" text=\"height\"></Option>\n    </Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("RealName\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      // RealName and Mobile are the required, queryable text fields apart from Username.
      out.print("_real_name\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"true\" query=\"true\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"姓名\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Email\" length=\"128\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_email\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"邮箱\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Mobile\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_mobile\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"true\" query=\"true\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"手机\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Qq\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_qq\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"QQ\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Sex\" length=\"2\" sql_type=\"SMALLINT\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      // Sex is a select limited by its Options to 1 and 0, each with a label. Unlike Status, it is
      // not required.
      out.print("_sex\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"true\" type=\"java.lang.Short\" input=\"select\" delete=\"false\" caption=\"性别\" tree=\"false\">\n      <Option value=\"1\" text=\"男\"></Option>\n      <Option value=\"0\" text=\"女\"></Option>\n    </Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Company\" length=\"128\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_company\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"false\" type=\"java.lang.String\" input=\"textarea\" delete=\"false\" caption=\"就职公司\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Place\" length=\"8\" sql_type=\"BIGINT\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      // Place is stored as a BIGINT number, not as text, and it can be queried.
      out.print("_place\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"true\" type=\"java.lang.Long\" input=\"number\" delete=\"false\" caption=\"所在地\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("Money\" length=\"4\" sql_type=\"INT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      // Money is a required INT held as java.lang.Integer and edited as a number.
      out.print("_money\" family=\"false\" list=\"true\" flag=\"false\" add=\"editable\" edit=\"editable\" major=\"false\" query=\"true\" type=\"java.lang.Integer\" input=\"number\" delete=\"false\" caption=\"余额\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      // The value attribute is the literal text new Date(). With add set to none and edit set to
      // readonly, the user never fills the add time.
      out.print("AddTime\" length=\"19\" value=\"new Date()\" sql_type=\"DATETIME\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_add_time\" family=\"false\" list=\"true\" flag=\"false\" add=\"none\" edit=\"readonly\" major=\"true\" query=\"true\" type=\"java.util.Date\" input=\"datetime\" delete=\"false\" caption=\"添加时间\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      // LastTime and LastIp are also none on add and readonly on edit, so forms never set them.
      // Unlike AddTime they are optional and not queryable.
      out.print("LastTime\" length=\"19\" sql_type=\"DATETIME\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_last_time\" family=\"false\" list=\"true\" flag=\"false\" add=\"none\" edit=\"readonly\" major=\"false\" query=\"false\" type=\"java.util.Date\" input=\"datetime\" delete=\"false\" caption=\"最后登录时间\" tree=\"false\"></Property>\n    <Property name=\"");
      out.print( fmt(model.table) );
      out.print("LastIp\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"");
      out.print( fmt(model.table) );
      out.print("_last_ip\" family=\"false\" list=\"true\" flag=\"false\" add=\"none\" edit=\"readonly\" major=\"false\" query=\"false\" type=\"java.lang.String\" input=\"text\" delete=\"false\" caption=\"最后登录IP\" tree=\"false\"></Property>\n    <Property column=\"");
      out.print( fmt(model.table) );
      // Status is the only property with delete set to true. Its select offers 1 and 0 with their
      // labels.
      out.print("_status\" method=\"status\" type=\"java.lang.Short\" length=\"2\" query=\"true\" input=\"select\" tree=\"false\" sql_type=\"SMALLINT\" add=\"editable\" edit=\"editable\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"true\" family=\"false\" caption=\"状态\" list=\"true\" name=\"");
      out.print( fmt(model.table) );
      // Closes the last Property and the Model, ending with a newline before complete runs.
      out.print("Status\">\n      <Option value=\"1\" text=\"正常\"></Option>\n      <Option value=\"0\" text=\"无效\"></Option>\n    </Property>\n</Model>\n");
      // Passes the same project and model on once the whole document has been printed.
      complete( project , model );
  }
}
