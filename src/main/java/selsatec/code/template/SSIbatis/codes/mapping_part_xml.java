/*
 * Generates, for one model, an iBATIS SQL Map XML file that holds two reusable where-clause
 * fragments built from the model's properties. aptService prints the header and author comment,
 * then walks the property list twice. The first pass writes the fragment with id table_dynamic,
 * whose parameters use each property's bare name. The second writes table_join, whose parameters
 * and table suffix are read under the ForMat(model.name) prefix. In each pass a property, unless
 * its sql_type is NONE, goes down one branch picked by type and input kind (date range, bitwise
 * integer match, text like, number range, host list or plain equality), and every branch pairs its
 * test with a $nameNot$ splice and an is null fallback.
 */
package selsatec.code.template.SSIbatis.codes;

import java.util.regex.Pattern;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.model.Property;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Declares only aptService; out, setFilename, setProject, ForMat, stype, path and complete are not
 * declared in this class and are used as inherited.
 */
public class mapping_part_xml extends AptBase implements IAptService {

    /**
     * 生成文件模板
     */
    public void aptService(Project project,Model model) throws AptException {
		// The project is stored first, before the filename is built and any text is printed; the
		// same project and model are handed to complete once writing ends.
		this.setProject(project);
        // The target path joins project.path, project.src_path and path(project.mapping_path) with
        // slashes and ends in the model name plus .part.ibt.xml, so a model named User yields
        // User.part.ibt.xml in that folder.
        setFilename(project.path + "/" + project.src_path + "/" + path(project.mapping_path) + "/" + model.name + ".part.ibt.xml" );
        out.setIndex(0);
        // The declared encoding is taken from project.charset, so the file's stated encoding
        // follows the project setting.
        out.print("\n<?xml version=\"1.0\" encoding=\"");	out.print( project.charset );
        out.print("\" standalone=\"no\"?>\n");
        // The DOCTYPE names the iBATIS SQL Map 2.0 DTD, which defines the sql, dynamic,
        // isNotEmpty, isEmpty and isNotNull elements written below.
        out.print("<!DOCTYPE sqlMap PUBLIC \"-//iBATIS.com//DTD SQL Map 2.0//EN\" \"http://www.ibatis.com/dtd/sql-map-2.dtd\">\n\n");
        
        out.print("<!--");  out.print(" author ");	out.print( project.author );	out.print(" -->\n" );
        out.print("<!--");  out.print(" 感谢ibatis的持久层框架 -->\n\n" );
        
        // The namespace is ForMat(model.name) followed by _part, and the two sql ids below are
        // model.table followed by _dynamic and _join, so each generated file holds one namespace
        // with exactly two fragments.
        out.print("<sqlMap namespace=\"");	out.print( ForMat(model.name) );	out.print("_part\">\t\n");
        
    	// model.caption appears only inside XML comments that label each fragment, so it never
    	// affects the SQL.
    	out.print("\t<!-- ");	out.print(model.caption);	out.print("条件sql片段 -->\n");
        // In the first fragment, parameter names are bare property names (name, nameStart,
        // nameEnd, nameMin, nameMax, nameNot), and columns are written as model.table then
        // $suffix$, a literal splice; with table user and a suffix value of _a a column reads
        // user_a.column.
        out.print("\t<sql id=\"");	out.print( model.table );	out.print("_dynamic\">\n");
    	// Each property writes iBATIS conditional elements with prepend and, so a condition enters
    	// the where text only when its guarding parameter passes the test, and conditions from
    	// different properties are joined by and.
    	out.print("\t\t<dynamic>");
        // Properties are visited in getPropertys order, which is also the order their conditions
        // appear in the SQL.
        for(Property property :  model.getPropertys()){
        	
        	// A property whose sql_type is exactly NONE produces no condition; sql_type must be
        	// non-null, since equals is called on it.
        	if(property.sql_type.equals("NONE")) continue;

        	// 如果是时间
        	if( stype(property.type).equals("Date") || property.input.equals("date") || property.input.equals("datetime")){
        		// The date branch is tested first, so a property whose stype is Date, or whose
        		// input is date or datetime, lands here even if a later branch would also match.
        		// It writes four elements: lower bound, upper bound, exact match and is null
        		// fallback. The lower bound opens a bracket after $nameNot$ and closes it only
        		// when nameEnd is empty, leaving the upper-bound block to close it otherwise.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("Start\" prepend=\"and\">\n");
        		// $nameNot$ is a literal splice, not a bound value: whatever text the caller puts
        		// in nameNot is placed in the SQL ahead of the bracket, so it governs the whole
        		// range.
        		out.print("\t\t\t    $");	out.print( property.name );	out.print("Not$ ");
        		out.print("  (");
        		// The DATE_FORMAT wrapper is added only when stype gives String, so that column is
        		// compared as MySQL-formatted text, while a Date type is compared directly.
        		if( stype(property.type).equals("String")){
        			out.print("DATE_FORMAT(");
        		}
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		if( stype(property.type).equals("String")){
        			out.print(",'");
        			// Input date picks the date-only pattern; any other input, datetime included,
        			// picks the pattern with hours, minutes and seconds.
        			out.print(property.input.equals("date") ? "%Y-%m-%d":"%Y-%m-%d %H:%i:%s");
        			out.print("')");
        		}
        		// &gt; is the XML escape, so the SQL reads >=.
        		out.print(" &gt;= #" );
        		out.print(property.name);
        		out.print("Start#\n");
        		// Trace with both bounds set: this block writes $birthNot$ (user$suffix$.birth >=
        		// #birthStart#, the isEmpty below is false so no bracket is added, and the next
        		// block adds and user$suffix$.birth <= #birthEnd#) to close it. With only
        		// birthStart set, this isEmpty closes the bracket here.
        		out.print("\t\t\t   <isEmpty property=\"");	out.print( property.name );	out.print("End\">)</isEmpty>\n\t\t\t</isNotEmpty>\n");
        		
        		
        		out.print("\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("End\" prepend=\"and\">\n");
        		// When nameStart is empty the lower block wrote nothing, so this isEmpty supplies
        		// the $nameNot$ prefix and the opening bracket; when nameStart is set those are
        		// already written and only the comparison and closing bracket follow.
        		out.print("\t\t\t\t<isEmpty property=\"");	out.print( property.name );	out.print("Start\">$");	out.print( property.name );	out.print("Not$ ");
        		out.print("  (</isEmpty>\n");
        		out.print("\t\t\t    ");
            	if( stype(property.type).equals("String")){
        			out.print("DATE_FORMAT(");
        		}
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		if( stype(property.type).equals("String")){
        			out.print(",'");
            		out.print(property.input.equals("date") ? "%Y-%m-%d":"%Y-%m-%d %H:%i:%s");
        			out.print("')");
        		}
        		out.print(" &lt;= #" );
        		out.print(property.name);
        		out.print("End#)\n");
        		out.print("\t\t\t</isNotEmpty>\n");
        	
        		// The exact match on the bare name parameter is independent of the range, so if
        		// name, nameStart and nameEnd are all set, three conditions are joined by and.
        		out.print("\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( property.name );	out.print("Not$ ");
        		if( stype(property.type).equals("String")){
        			out.print("DATE_FORMAT(");
        		}
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		if( stype(property.type).equals("String")){
        			out.print(",'");
        			out.print(property.input.equals("date") ? "%Y-%m-%d":"%Y-%m-%d %H:%i:%s");
        			out.print("')");
        		}
        		out.print(" = #");	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n");
        		
            	
            	// The is null fallback needs nameNot to be non-null and name, nameStart and
            	// nameEnd all empty, so a caller asks for null rows by setting only nameNot; its
            	// text is still spliced in front of is null.
            	out.print("\t\t\t<isNotNull property=\"");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( property.name );	out.print("Start\"><isEmpty property=\"");	out.print( property.name );	out.print("End\"><isEmpty property=\"");
            	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( property.name );	out.print("Not$ ");
        		if( stype(property.type).equals("String")){
        			out.print("DATE_FORMAT(");
        		}
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		if( stype(property.type).equals("String")){
        			out.print(",'");
        			out.print(property.input.equals("date") ? "%Y-%m-%d":"%Y-%m-%d %H:%i:%s");
        			out.print("')");
        		}
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty></isEmpty></isEmpty>\n");
        		out.print("\t\t\t</isNotNull>");

        	// 整数多选 __ 按位与
        	}else if( property.input.equals("checkbox") && Pattern.matches("Long|Integer|Short", stype(property.type)) ){
        		// Reached only when the date test failed, the input is checkbox, and stype gives
        		// exactly Long, Integer or Short, since Pattern.matches must match the whole
        		// string. It tests (column & value) = value, so a row passes when every bit set in
        		// the parameter is also set in the column: value 5 (binary 101) matches columns 5
        		// and 7 but not 4.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( property.name );	out.print("Not$ (");
        			out.print( model.table );
        			out.print("$suffix$.");	out.print(property.column);
        			// &amp; escapes the SQL bitwise and for XML, and the same parameter is bound
        			// on both sides.
        			out.print(" &amp; #" );	out.print(property.name);	out.print("#) = #");	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n" );
            	// The null fallback applies when nameNot is non-null and name is empty.
            	out.print("\t\t\t<isNotNull property=\"");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( property.name );	out.print("Not$ ");
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty>\n");
        		out.print("\t\t\t</isNotNull>\t");

        	// 文本 __ 模糊匹配
        	}else if( Pattern.matches("textarea|html|text|checkbox" , property.input ) 
        		|| (property.input.equals("tree") && stype(property.type).equals("String")) 
        	){
        		// The text branch covers inputs exactly textarea, html, text or checkbox, plus
        		// tree with String stype; an integer checkbox never gets here because the branch
        		// above takes it. The value is bound as given to like, so no wildcard is added and
        		// any % must come in the parameter.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	
        			out.print( property.name );	out.print("\" prepend=\"and\">");		
        			out.print("\t\t\t    \n\t\t\t    (");
        			// When nameNot is also set, the bracket gains column is null or length(column)
        			// < 1 or ahead of the spliced like, so rows with null or zero-length text also
        			// pass.
        			out.print("<isNotNull property=\"");	out.print( property.name );	out.print("Not\">\n");
            		out.print("\t\t\t    ");	
            			out.print( model.table );
            			out.print("$suffix$.");	out.print(property.column);
            			out.print(" is null or length(");
            			out.print( model.table );
            			out.print("$suffix$.");	out.print(property.column);
            			out.print(") &lt; 1 or\n");
            		out.print("\t\t\t    </isNotNull>");	
            		out.print("$" );
            		out.print( property.name );	
            		out.print("Not$ ");
            		out.print( model.table );
            		out.print("$suffix$.");	out.print(property.column);
            		out.print(" like #");	out.print(property.name);	out.print("#)\n");
        		out.print("\t\t\t</isNotEmpty>\n");
            	// With nameNot set and name empty, only the null-or-empty test is written, behind
            	// the nameNot splice.
            	out.print("\t\t\t<isNotNull property=\"");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( property.name );	out.print("Not$ (");
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		out.print(" is null or length(");
    			out.print( model.table );
    			out.print("$suffix$.");	out.print(property.column);
    			out.print(") &lt; 1)\n");
        		out.print("\t\t\t\t</isEmpty>\n");
        		out.print("\t\t\t</isNotNull>");
        	
        	// 数字 __ 范围
        	}else if( (property.input.equals("number") || property.input.equals("menoy") ) 
        			&& project.getModel( property.relate ) == null ){
        		// The number branch takes input number or menoy only when
        		// project.getModel(property.relate) returns null; otherwise such a property falls
        		// through to the host or equality branch. It mirrors the date range with nameMin
        		// and nameMax in place of Start and End, and the min block closes its bracket only
        		// when nameMax is empty.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("Min\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( property.name );	out.print("Not$  (");
        		out.print(" ");
    			out.print( model.table );
    			out.print("$suffix$.");	out.print(property.column);
    			out.print(" &gt;= #");	out.print(property.name);	out.print("Min#\n");
        		out.print("\t\t\t    <isEmpty property=\"");	out.print( property.name );	out.print("Max\">)</isEmpty>\n\t\t\t</isNotEmpty>\n");
        		
        		out.print("\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("Max\" prepend=\"and\">\n");
        		// Trace with only nameMax = 10: the min block is skipped, this isEmpty writes
        		// $nameNot$ (, and the result is (column <= ? ) with 10 bound.
        		out.print("\t\t\t\t<isEmpty property=\"");	out.print( property.name );	out.print("Min\">$");	out.print( property.name );	out.print("Not$   (</isEmpty>\n");
        		out.print("\t\t\t    ");
        			out.print( model.table );
        			out.print("$suffix$.");	out.print(property.column);
        			out.print(" &lt;= #" );	out.print(property.name);
        			out.print("Max# )\n");
        		out.print("\t\t\t</isNotEmpty>\n");
            	// The exact match on name is added with and alongside any min and max bounds.
            	out.print("\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
            		out.print("\t\t\t    $");	out.print( property.name );	out.print("Not$ ");
            			out.print( model.table );
            			out.print("$suffix$.");	out.print(property.column);
            			out.print(" = #" );	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n" );
            	
            	// The fallback needs nameNot non-null and name, nameMin and nameMax all empty.
            	out.print("\t\t\t<isNotNull property=\"");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( property.name );	out.print("Max\"><isEmpty property=\"");	out.print( property.name );	out.print("Min\"><isEmpty property=\"");
            	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( property.name );	out.print("Not$ ");
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty></isEmpty></isEmpty>\n\t\t\t</isNotNull>\t");
        		
        	// 主机 __ 限定范围
        	}else if( property.host ){
        		// Reached only when every earlier test failed and property.host is true. HOSTS is
        		// a fixed parameter name, not derived from the property, and is spliced with $, so
        		// its text becomes the in list verbatim: a HOSTS value of 1,2 gives column in
        		// (1,2).
        		out.print("\n\t\t\t<isNotEmpty property=\"HOSTS\" prepend=\"and\">\n");
        		out.print("\t\t\t    ");
        			out.print( model.table );
        			out.print("$suffix$.");	out.print(property.column);
        			out.print(" in ($HOSTS$)\n");
        		out.print("\t\t\t</isNotEmpty>\n");
        		// Besides the HOSTS list, the property also gets the usual equality and null
        		// fallback under its own name.
        		out.print("\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( property.name );	out.print("Not$ ");
        			out.print( model.table );
        			out.print("$suffix$.");	out.print(property.column);
        			out.print(" = #" );	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n" );
            	out.print("\t\t\t<isNotNull property=\"");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( property.name );	out.print("Not$ ");
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty>\n");
        		out.print("\t\t\t</isNotNull>\t\t");

        	// 普通 __ 等于
        	}else{
        		// The default branch serves each remaining property: an exact match when name is
        		// non-empty, and column is null when nameNot is set and name is empty.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( property.name );	out.print("Not$ ");
        			out.print( model.table );
        			out.print("$suffix$.");	out.print(property.column);
        			out.print(" = #" );	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n" );
            	out.print("\t\t\t<isNotNull property=\"");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( property.name );	out.print("Not$ ");
        		out.print( model.table );
        		out.print("$suffix$.");	out.print(property.column);
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty>\n");
        		out.print("\t\t\t</isNotNull>");
        	}
        }
        // Closes the first fragment before the second pass starts over the same property list.
        out.print("\n\t\t</dynamic>\n\t</sql>\n\t\n\t\n");
        
        
        
        
    	// The second fragment keeps the same branch choices, but every parameter name gets
    	// ForMat(model.name) and a dot in front, and the suffix is read from
    	// $ForMat(model.name).suffix$, so all values come from under that prefix in the parameter
    	// object.
    	out.print("\t<!-- ");	out.print(model.caption);	out.print("left join 条件sql片段 -->\n");
        out.print("\t<sql id=\"");	out.print( model.table );	out.print("_join\">\n");
    	out.print("\t\t<dynamic>");
        // A second visit in the same order, so both fragments list their conditions in the same
        // sequence.
        for(Property property :  model.getPropertys()){
        	
        	// The same NONE skip as in the first pass keeps both fragments covering the same
        	// properties.
        	if(property.sql_type.equals("NONE")) continue;

        	// 如果是时间
        	if( stype(property.type).equals("Date") || property.input.equals("date") || property.input.equals("datetime")){
        		// A prefixed date range of the same shape: the lower bound opens a bracket and
        		// closes it only when the prefixed End value is empty.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Start\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
        		out.print("  (");
        		if( stype(property.type).equals("String")){
        			out.print("DATE_FORMAT(");
        		}
        		out.print( model.table );
        		// Example: with model.table user and ForMat(model.name) returning u, this writes
        		// user$u.suffix$.birth, splicing the suffix field found under u.
        		out.print("$");	out.print( ForMat(model.name) );	out.print(".suffix$.");	out.print(property.column);
        		if( stype(property.type).equals("String")){
        			out.print(",'");
        			out.print(property.input.equals("date") ? "%Y-%m-%d":"%Y-%m-%d %H:%i:%s");
        			out.print("')");
        		}
        		out.print(" &gt;= #" );
        		out.print(ForMat(model.name));	out.print(".");	out.print(property.name);
        		out.print("Start#\n");
        		out.print("\t\t\t   <isEmpty property=\"");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("End\">)</isEmpty>\n\t\t\t</isNotEmpty>\n");
        		
        		
        		out.print("\t\t\t<isNotEmpty property=\"");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("End\" prepend=\"and\">\n");
        		// Writes the prefix splice and opening bracket only when the prefixed Start value
        		// is empty, as in the first fragment.
        		out.print("\t\t\t\t<isEmpty property=\"");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("Start\">$");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("Not$ ");
        		out.print("  (</isEmpty>\n");
        		out.print("\t\t\t    ");
            	if( stype(property.type).equals("String")){
        			out.print("DATE_FORMAT(");
        		}
        		out.print( model.table );
        		out.print("$");	out.print( ForMat(model.name) );	out.print(".suffix$.");	out.print(property.column);
        		if( stype(property.type).equals("String")){
        			out.print(",'");
            		out.print(property.input.equals("date") ? "%Y-%m-%d":"%Y-%m-%d %H:%i:%s");
        			out.print("')");
        		}
        		out.print(" &lt;= #" );
        		out.print(ForMat(model.name));	out.print(".");	out.print(property.name);
        		out.print("End#)\n");
        		out.print("\t\t\t</isNotEmpty>\n");
        	
        		out.print("\t\t\t<isNotEmpty property=\"");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("Not$ ");
        		if( stype(property.type).equals("String")){
        			out.print("DATE_FORMAT(");
        		}
        		out.print( model.table );
        		out.print("$");	out.print( ForMat(model.name) );	out.print(".suffix$.");	out.print(property.column);
        		if( stype(property.type).equals("String")){
        			out.print(",'");
        			out.print(property.input.equals("date") ? "%Y-%m-%d":"%Y-%m-%d %H:%i:%s");
        			out.print("')");
        		}
        		out.print(" = #");	out.print(ForMat(model.name));	out.print(".");	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n");
        		
            	
            	// The fallback needs the prefixed Not value non-null and the prefixed name, Start
            	// and End values all empty.
            	out.print("\t\t\t<isNotNull property=\"");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("Start\"><isEmpty property=\"");	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("End\"><isEmpty property=\"");
            	out.print(ForMat(model.name));	out.print(".");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
        		if( stype(property.type).equals("String")){
        			out.print("DATE_FORMAT(");
        		}
        		out.print( model.table );
        		out.print("$");	out.print(ForMat(model.name));	out.print(".suffix$.");	out.print(property.column);
        		if( stype(property.type).equals("String")){
        			out.print(",'");
        			out.print(property.input.equals("date") ? "%Y-%m-%d":"%Y-%m-%d %H:%i:%s");
        			out.print("')");
        		}
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty></isEmpty></isEmpty>\n");
        		out.print("\t\t\t</isNotNull>");

        	// 整数多选 __ 按位与
        	}else if( property.input.equals("checkbox") && Pattern.matches("Long|Integer|Short", stype(property.type)) ){
        		// Bitwise match on prefixed names; because the same value v is bound on both
        		// sides, (column & v) = v holds only when all bits of v are set in the column.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ (");
        			out.print( model.table );
        			out.print("$");	out.print( ForMat(model.name) );	
        			out.print(".suffix$.");	out.print(property.column);
        			out.print(" &amp; #" );	out.print( ForMat(model.name) );	out.print(".");	out.print(property.name);
        			out.print("#) = #");	out.print( ForMat(model.name) );	out.print(".");	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n" );
            	out.print("\t\t\t<isNotNull property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
        		out.print( model.table );
        		out.print("$");	out.print( ForMat(model.name) );	
        		out.print(".suffix$.");	out.print(property.column);
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty>\n");
        		out.print("\t\t\t</isNotNull>");

        	// 文本 __ 模糊匹配
        	}else if( Pattern.matches("textarea|html|text|checkbox" , property.input )  ){
        		// Here the text branch matches only the four input kinds; it has no tree clause,
        		// so a String tree property in this fragment is handled by the later branches.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	
        			// The bracket opens right after the prepend, and the null-or-empty alternative
        			// is added inside it only when the prefixed Not value is set.
        			out.print( property.name );	out.print("\" prepend=\"and\">\n\t\t\t\t(");
        			out.print("<isNotNull property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not\">\n");
            		out.print("\t\t\t    ");	
            			out.print( model.table );
            			out.print("$");	out.print( ForMat(model.name) );	
            			out.print(".suffix$.");	out.print(property.column);
            			out.print(" is null or length(");
            			out.print( model.table );
            			out.print("$");	out.print( ForMat(model.name) );
            			out.print(".suffix$.");	out.print(property.column);
            			out.print(") &lt; 1 or\n");
            		out.print("\t\t\t    </isNotNull>");	
            		out.print("$" );
            		out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	
            		out.print("Not$ ");
            		out.print( model.table );
            		out.print("$");	out.print( ForMat(model.name) );	
            		out.print(".suffix$.");	out.print(property.column);
            		out.print(" like #");	out.print( ForMat(model.name) );	out.print(".");	out.print(property.name);
            		out.print("#)\n");
            		
        		out.print("\t\t\t</isNotEmpty>\n");
            	out.print("\t\t\t<isNotNull property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ (");
        		out.print( model.table );
        		out.print("$");	out.print( ForMat(model.name) );	
        		out.print(".suffix$.");	out.print(property.column);
        		out.print(" is null or length(");
    			out.print( model.table );
    			out.print("$");	out.print( ForMat(model.name) );
    			out.print(".suffix$.");	out.print(property.column);
    			out.print(") &lt; 1)\n");
        		out.print("\t\t\t\t</isEmpty>\n");
        		out.print("\t\t\t</isNotNull>");
        	
        	// 数字 __ 范围
        	}else if( (property.input.equals("number") || property.input.equals("menoy") ) 
        			&& project.getModel( property.relate ) == null ){
        		// A prefixed number range under the same getModel(property.relate) null test used
        		// in the first fragment.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Min\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$  (");
        		out.print(" ");
    			out.print( model.table );
    			out.print("$");	out.print( ForMat(model.name) );	
    			out.print(".suffix$.");	out.print(property.column);
    			out.print(" &gt;= #");	out.print( ForMat(model.name) );	out.print(".");	out.print(property.name);	out.print("Min#\n");
        		out.print("\t\t\t    <isEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Max\">)</isEmpty>\n\t\t\t</isNotEmpty>\n");
        		
        		out.print("\t\t\t<isNotEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Max\" prepend=\"and\">\n");
        		// Opens the bracket with the prefixed Not splice only when the prefixed Min value
        		// is empty, so a max-only search still gets a balanced bracket.
        		out.print("\t\t\t\t<isEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Min\">$");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$   (</isEmpty>\n");
        		out.print("\t\t\t    ");
        			out.print( model.table );
        			out.print("$");	out.print( ForMat(model.name) );	
        			out.print(".suffix$.");	out.print(property.column);
        			out.print(" &lt;= #" );	out.print( ForMat(model.name) );	out.print(".");	out.print(property.name);
        			out.print("Max# )\n");
        		out.print("\t\t\t</isNotEmpty>\n");
            	out.print("\t\t\t<isNotEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
            		out.print("\t\t\t    $");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
            			out.print( model.table );
            			out.print("$");	out.print( ForMat(model.name) );	
            			out.print(".suffix$.");	out.print(property.column);
            			out.print(" = #" );	out.print( ForMat(model.name) );	out.print(".");	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n" );
            	
            	// The fallback needs the prefixed Not value set and the prefixed Max, Min and name
            	// values all empty.
            	out.print("\t\t\t<isNotNull property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Max\"><isEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Min\"><isEmpty property=\"");
            	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
        		out.print( model.table );
        		out.print("$");	out.print( ForMat(model.name) );	
        		out.print(".suffix$.");	out.print(property.column);
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty></isEmpty></isEmpty>\n\t\t\t</isNotNull>");
        		
        	// 主机 __ 限定范围
        	}else if( property.host ){
        		// HOSTS stays unprefixed here, so both fragments read the same HOSTS parameter,
        		// while the column still takes the prefixed suffix.
        		out.print("\n\t\t\t<isNotEmpty property=\"HOSTS\" prepend=\"and\">\n");
        		out.print("\t\t\t    ");
        			out.print( model.table );
        			out.print("$");	out.print( ForMat(model.name) );	
        			out.print(".suffix$.");	out.print(property.column);
        			out.print(" in ($HOSTS$)\n");
        		out.print("\t\t\t</isNotEmpty>\n");
        		out.print("\t\t\t<isNotEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
        			out.print( model.table );
        			out.print("$");	out.print( ForMat(model.name) );	
        			out.print(".suffix$.");	out.print(property.column);
        			out.print(" = #" );	out.print( ForMat(model.name) );	out.print(".");	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n" );
            	out.print("\t\t\t<isNotNull property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
        		out.print( model.table );
        		out.print("$");	out.print( ForMat(model.name) );	
        		out.print(".suffix$.");	out.print(property.column);
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty>\n");
        		out.print("\t\t\t</isNotNull>");

        	// 普通 __ 等于
        	}else{
        		// Default equality and null fallback, using the prefixed names.
        		out.print("\n\t\t\t<isNotEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\" prepend=\"and\">\n");
        		out.print("\t\t\t    $");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
        			out.print( model.table );
        			out.print("$");	out.print( ForMat(model.name) );	
        			out.print(".suffix$.");	out.print(property.column);
        			out.print(" = #" );	out.print( ForMat(model.name) );	out.print(".");	out.print(property.name);	out.print("#\n");
            	out.print("\t\t\t</isNotEmpty>\n" );
            	out.print("\t\t\t<isNotNull property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not\" prepend=\"and\">\n");
            	out.print("\t\t\t\t<isEmpty property=\"");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("\">\n");
        		out.print("\t\t\t\t$");	out.print( ForMat(model.name) );	out.print(".");	out.print( property.name );	out.print("Not$ ");
        		out.print( model.table );
        		out.print("$");	out.print( ForMat(model.name) );	
        		out.print(".suffix$.");	out.print(property.column);
        		out.print(" is null\n");
        		out.print("\t\t\t\t</isEmpty>\n");
        		out.print("\t\t\t</isNotNull>");
        	}
        }
        // Closes the second fragment and the sqlMap root element, so no more output follows.
        out.print("\n\t\t</dynamic>\n\t</sql>\n\t\n</sqlMap>\n");
        
		// Runs only after both fragments are fully printed, with the same project and model that
		// were passed to setProject at the start.
		complete(project,model);
	}
}
