/*
 * Declares one parameter's name, title, description and type as plain fields. @attr tags each
 * field with three strings ending in an input kind (text, textarea, select), and @options lists
 * the Java type names offered for type.
 */
package selsatec.code.model;

import selsatec.annotation.attr;
import selsatec.annotation.options;

public class Param {
	@attr({ "参数名称", "变量命名规则", "text" })
	public String name;
	@attr({ "参数标题", "可中文", "text" })
	public String title;
	@attr({ "参数描述", "详细描述", "textarea" })
	public String desc;
	@attr({ "参数类型", "参数类型", "select" })
	@options({ "java.lang.Long", "java.lang.Long", "java.lang.Double", "java.lang.Integer", "java.lang.Byte",
			"java.lang.Boolean", "java.lang.Short", "java.util.Date", "java.lang.String" })
	public String type;

}
