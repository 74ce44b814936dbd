/*
 * Generates the iBATIS SQL map XML for the srv_limited permission table. The text is fixed apart
 * from two things: the charset in the XML declaration and the model package that qualifies the
 * SrvLimited class. The Model argument is used only when it is passed to complete at the end.
 * aptService sets the project and the target file first, then prints the XML in pieces, and calls
 * complete last.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class SrvLimited_ibt_xml extends AptBase implements IAptService{
public void aptService(Project project, Model model) throws AptException{
setProject(project);
// The target path is project.path, then src_path, then mapping_path as given by this.path, ending
// in SrvLimited.ibt.xml, so changing mapping_path moves the generated file.
setFilename(project.path+"/"+project.src_path+"/"+this.path(project.mapping_path)+"/SrvLimited.ibt.xml");
out.setIndex(0);

// Output begins with a newline, so the XML declaration lands on the second line of the written
// file.
out.print("\n<?xml version=\"1.0\" encoding=\"");
out.print(project.charset);
// The resultMap pairs each sl_ column with a camel-case bean property, e.g. sl_actor_type with
// slActorType.
out.print("\" standalone=\"no\"?>\n<!DOCTYPE sqlMap PUBLIC \"-//iBATIS.com//DTD SQL Map 2.0//EN\" \"http://www.ibatis.com/dtd/sql-map-2.dtd\">\n\n<sqlMap>\n\n\t<resultMap id=\"SrvLimited\" class=\"");
out.print(this.pkg(project.model_pkg));
// Actor type 0 marks a group row and 1 marks a user row, as the two delete-by-ids statements show.
// getUserLimitedCount counts only user rows, and delAllNullLimits removes rows whose permission
// value is 0.
out.print(".SrvLimited\">\n\t\t<result property=\"slId\" column=\"sl_id\"/>\n\t\t<result property=\"slProjectId\" column=\"sl_project_id\"/>\n\t\t<result property=\"slActorId\" column=\"sl_actor_id\"/>\n\t\t<result property=\"slActorType\" column=\"sl_actor_type\"/>\n\t\t<result property=\"slLimit\" column=\"sl_limit\"/>\n\t</resultMap>\n\t\n\t<select id=\"getLimitsByActorId\" resultMap=\"SrvLimited\">\n\t\tselect * from srv_limited where sl_actor_id=#actorId# and sl_actor_type=#actorType#\n\t</select>\n\t\n\t<select id=\"getUserLimitedCount\" resultClass=\"java.lang.Long\">\n\t\tselect count(1) from srv_limited where sl_actor_id=#suId# and sl_actor_type=1\n\t</select>\n\t<select id=\"getUserLimited\" resultMap=\"SrvLimited\">\n\t\tselect * from srv_limited \n\t\tleft join srv_project on sp_id=sl_project_id \n\t\twhere sl_actor_id=#actorId# and sl_actor_type=#actorType# and sp_url like #path#\n\t</select>\n\t\t\n\t<delete id=\"delAllNullLimits\">\n\t\tdelete from srv_limited where sl_limit=0\n\t</delete>\n\t\n\t<delete id=\"delLimitedByGroupIds\"  parameterClass=\"java.util.HashMap\">\n\t\tdelete from srv_limited where sl_actor_type=0 and sl_actor_id in($ids$)\n\t</delete>\n\t\n\t<delete id=\"delLimitedByUserIds\"  parameterClass=\"java.util.HashMap\">\n\t\tdelete from srv_limited where sl_actor_type=1 and sl_actor_id in($ids$)\n\t</delete>\n\t\n\t<delete id=\"delLimitedByProIds\"  parameterClass=\"java.util.HashMap\">\n\t\tdelete from srv_limited where sl_project_id in($ids$)\n\t</delete>\n\t\n\t<insert id=\"saveSrvLimited\"  parameterClass=\"");
out.print(this.pkg(project.model_pkg));
// The selectKey reads SELECT @@IDENTITY after the insert, so the iBATIS insert call returns the
// generated sl_id as a long.
out.print(".SrvLimited\">\n\t\tinsert into srv_limited \n\t\t(sl_project_id,sl_actor_id,sl_actor_type,sl_limit)\n\t\tvalues(#slProjectId#,#slActorId#,#slActorType#,#slLimit#)\n\t\t<selectKey resultClass=\"long\">\n\t\t   SELECT @@IDENTITY AS id\n\t\t</selectKey>\n\t</insert>\t\n\t<update id=\"updateSrvLimited\"  parameterClass=\"");
out.print(this.pkg(project.model_pkg));
out.print(".SrvLimited\">\n\t\tupdate srv_limited set \n\t\t\tsl_project_id=#slProjectId#,\n\t\t\tsl_actor_id=#slActorId#,\n\t\t\tsl_actor_type=#slActorType#,\n\t\t\tsl_limit=#slLimit#\n\t\twhere\n\t\t\tsl_id=#slId#\n\t</update>\n\t\n\t<update id=\"updateLimitByParent\"  parameterClass=\"java.util.HashMap\">\n\t\t$sql$\n\t</update>\n\t\n</sqlMap>\n");

// Runs only after the whole map text has been printed.
complete(project,model);
}
}
