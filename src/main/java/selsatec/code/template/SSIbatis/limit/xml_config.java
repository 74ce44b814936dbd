/*
 * Updates the configuration files and a Java helper of a generated web project so they carry a
 * user, group, permission, host, property and argument module. aptService calls setProject, prints
 * 52 numbered text fragments, each after out.setIndex(n), and ends with complete(project, model).
 * The method $n_follow is shaped for the fragment printed under index n. It builds the target path
 * from Project fields and passes insert a regular expression for an earlier copy of that block.
 * When insert returns false, it places the trimmed fragment next to a closing or opening tag
 * instead. $1_follow and $3_follow write fixed values and ignore the fragment.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * 模块ID			: xml_config
 * 标识			: limit
 */

public class xml_config extends AptBase implements IAptService{

	/** 登录拦截器写入 web.xml 的欢迎页 */
	public void $1_follow(Project project, Model model, String follow) throws AptException {
		// The path is project.path, a slash, WebRoot_path and /WEB-INF/web.xml. With path
		// /work/app and WebRoot_path WebRoot it is /work/app/WebRoot/WEB-INF/web.xml. Every method
		// that edits a file under WEB-INF builds the same prefix.
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/web.xml";
		// The result of insert is not checked here and follow is not used: the first welcome file
		// becomes default.jsp, with no fallback.
		String strReg = "<welcome-file>[^<]*</welcome-file>";
		// [^<]* keeps the match inside one element, so <welcome-file>index.jsp</welcome-file>
		// matches but a body holding a tag does not. The replacement is a fixed element rather
		// than the fragment printed under index 1, which is only a newline.
		insert(filename, strReg, "<welcome-file>default.jsp</welcome-file>");
	}

	/** 登录拦截器写入 web.xml，找不到旧定义时插在 web-app 开头 */
	public void $2_follow(Project project, Model model, String follow) throws AptException {
		// Targets the same web.xml as $1_follow. The fragment for index 2 is the LoginFilter
		// filter and mapping block.
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/web.xml";
		// The match starts at the marker comment that opens the index 2 fragment. It runs lazily
		// to a LoginFilter mention and then to the first </filter-mapping> after it, so a rerun
		// replaces comment, filter and mapping as one unit. A LoginFilter declared without that
		// marker comment is not matched, and the fallback below adds the block a second time.
		String strReg = "<!-- 登录拦截[\\s\\S]*?.LoginFilter.[\\s\\S]*?.</filter-mapping>";
		// follow.trim() drops the newline and spaces printed before the marker comment, so the
		// replacement starts with <!-- exactly where the matched text began.
		if (!insert(filename, strReg, follow.trim())) {
			// Used when no earlier block matched. Group 1 captures the <web-app opening tag, and
			// the replacement writes it back through $1, then a blank line, a tab and the block,
			// so the filter becomes the first child of web-app. The greedy .* runs to the last '>'
			// that '.' can reach, so the tag's attributes stay inside the group.
			insert(filename, "(<web\\-app.*.>)", "$1\n\n\t" + follow.trim() + "\n");
		}
	}

	/** 超级用户和默认密码写入 config.properties，不存在时追加 */
	public void $3_follow(Project project, Model model, String follow) throws AptException {
		// Unlike the WEB-INF targets, this file sits under src_path: path /work/app with src_path
		// src gives /work/app/src/config.properties.
		String filename = project.path + "/" + project.src_path + "/config.properties";
		// Each key is handled on its own, so a file holding only some of the three keys gets just
		// the missing ones appended; a value already there is kept.
		if (find(filename, "super_username=") < 0) {
			// The leading newline makes the key start its own line even when the file does not end
			// with one. A file that already ends with a newline gets an empty line before the key.
			append(filename, "\nsuper_username=super");
		}
		// A negative result from find is read as the key being absent. The search is for the text
		// super_password=, so a commented-out line such as #super_password=x also counts as
		// present and suppresses the append.
		if (find(filename, "super_password=") < 0) {
			append(filename, "\nsuper_password=123456");
		}
		// common_password gets the same check and default value as super_password, independently
		// of it.
		if (find(filename, "common_password=") < 0) {
			append(filename, "\ncommon_password=123456");
		}
	}

	/**
	 * Edits applicationContext-Dao.xml for the srvHostDao bean printed under index 4. $5_follow to
	 * $10_follow repeat this shape with other bean ids in the same file, keeping pattern and
	 * fallback identical across the seven.
	 */
	public void $4_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Dao.xml";
		// The optional group takes one comment written just before the bean: <!--, then characters
		// other than '>', '^' and '<', then '>', then whitespace. After the id, '.' takes the
		// space before class. The lazy [\s\S]*? stops at the first </bean> preceded by any
		// character, as in <bean id="srvHostDao" class="...">...\t</bean>. The printed beans do
		// not nest, which is what makes the first </bean> the right end.
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvHostDao\".[\\s\\S]*?.</bean>";
		// insert returns true when an earlier srvHostDao bean was matched and rewritten. The
		// trimmed fragment starts at <bean, the same place the old match began when no comment
		// preceded it.
		if (!insert(filename, strReg, follow.trim())) {
			// With no earlier bean, the literal </beans> is replaced by a newline, a tab, the bean
			// and </beans> again. The bean becomes the last child of the beans root, and the file
			// keeps its closing tag.
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * Same shape as $4_follow, for srvUserDao (index 5). The id in the pattern has to equal the id
	 * printed at index 5, or every run adds another copy before </beans>.
	 */
	public void $5_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Dao.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvUserDao\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvProjectDao (index 6), in the same Dao file with the same fallback.
	 */
	public void $6_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Dao.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvProjectDao\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvGroupDao (index 7). The fragments for srvUserService, srvGroupService and
	 * srvLimitedService refer to this exact id.
	 */
	public void $7_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Dao.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvGroupDao\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvLimitedDao (index 8). Four service fragments, at indexes 12 to 15, reference it.
	 */
	public void $8_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Dao.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvLimitedDao\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvPropertyDao (index 9). Among the printed fragments, only srvPropertyService at index 16
	 * references it.
	 */
	public void $9_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Dao.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvPropertyDao\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvArgumentDao (index 10), the last Dao bean. Among the fragments, only srvArgumentService
	 * at index 17 references it.
	 */
	public void $10_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Dao.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvArgumentDao\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * Moves to applicationContext-Service.xml for the service beans of indexes 11 to 17, with the
	 * same bean pattern and </beans> fallback as the Dao methods. The services reference Dao ids
	 * defined in the other file, so both files have to end up in one Spring context for those refs
	 * to resolve.
	 */
	public void $11_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Service.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvHostService\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvUserService (index 12), whose fragment wires srvUserDao, srvGroupDao and srvLimitedDao.
	 */
	public void $12_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Service.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvUserService\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvProjectService (index 13), wired to srvProjectDao and srvLimitedDao.
	 */
	public void $13_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Service.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvProjectService\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvGroupService (index 14). It is the only service fragment that references another service,
	 * srvUserService, next to its Dao beans.
	 */
	public void $14_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Service.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvGroupService\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvLimitedService (index 15), wired to the limited, user and group Dao beans.
	 */
	public void $15_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Service.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvLimitedService\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvPropertyService (index 16), wired to srvPropertyDao alone.
	 */
	public void $16_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Service.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvPropertyService\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvArgumentService (index 17), the last service bean.
	 */
	public void $17_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/applicationContext-Service.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvArgumentService\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * Action beans go to a per-namespace file: WEB-INF/, then pathg(...), then the same or(...)
	 * value again, then -applicationContext-Action.xml. The file name uses or(project.namespace,
	 * "default"), while the pattern below uses project.namespace itself, just as index 18 prints
	 * the bean id.
	 */
	public void $18_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		// With namespace admin, the pattern looks for <bean id="adminIndexAction", the id that
		// index 18 prints. The root struts package at index 27 points its actions at that id
		// through class="adminIndexAction".
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"" + project.namespace + "IndexAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * LoginAction bean (index 19), in the same per-namespace Action file.
	 */
	public void $19_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		// Prefixed with the namespace like IndexAction. The login_* action at index 27 refers to
		// this id.
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"" + project.namespace + "LoginAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * projectAction (index 20) and the beans up to index 26 use fixed ids without the namespace
	 * prefix, even though they go into the per-namespace file. The permissions and configurator
	 * packages at indexes 28 and 29 refer to them by these fixed ids.
	 */
	public void $20_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"projectAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * groupAction (index 21), used by group_* in the permissions package.
	 */
	public void $21_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"groupAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * limitAction (index 22), used by limit_*. Its fragment wires four services.
	 */
	public void $22_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"limitAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * hostAction (index 23), used by host_*.
	 */
	public void $23_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"hostAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * userAction (index 24), used by user_*, password and password_update_password.
	 */
	public void $24_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"userAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvPropertyAction (index 25), used by property_* and property.* in the configurator package.
	 */
	public void $25_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvPropertyAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * srvArgumentAction (index 26), used by argument_* and argument.*.
	 */
	public void $26_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-applicationContext-Action.xml";
		String strReg = "(<!--[^>^<]*>[\\s]*)?<bean id=\"srvArgumentAction\".[\\s\\S]*?.</bean>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</beans>", "\n\t" + follow.trim() + "\n</beans>");
		}
	}

	/**
	 * Struts packages go to WEB-INF/, pathg(...), the same or(...) value and -struts.xml, next to
	 * the Action bean file edited by $18_follow to $26_follow.
	 */
	public void $27_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-struts.xml";
		// Matches the root package printed at index 27, whose name is root followed by
		// dpkg(project.namespace). The optional comment group works as in the bean patterns. The
		// lazy body stops at the first </package> after the name, which is the package's own end
		// because packages do not nest.
		String strReg = "(<!--\\s*?[^>^<]*>[\\s]*)?<package name=\"root" + dpkg(project.namespace) + "\".[\\s\\S]*?.</package>";
		if (!insert(filename, strReg, follow.trim())) {
			// Unlike the bean fallbacks, no newline comes before the tab. The package therefore
			// begins on the line where </struts> stood, and </struts> moves to a new line after
			// it.
			insert(filename, "</struts>", "\t" + follow.trim() + "\n</struts>");
		}
	}

	/**
	 * Permissions package (index 28), in the same struts file.
	 */
	public void $28_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-struts.xml";
		// The name is pkgd(project.namespace) followed by permissions, the same expression index
		// 28 prints. The root package uses dpkg and this one pkgd, so each pattern has to call the
		// same function as its fragment.
		String strReg = "(<!--\\s*?[^>^<]*>[\\s]*)?<package name=\"" + pkgd(project.namespace) + "permissions\".[\\s\\S]*?.</package>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</struts>", "\t" + follow.trim() + "\n</struts>");
		}
	}

	/**
	 * Configurator package (index 29).
	 */
	public void $29_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/" + pathg(or(project.namespace, "default"))
				+ or(project.namespace, "default") + "-struts.xml";
		// Same as the permissions pattern, with configurator as the suffix.
		String strReg = "(<!--\\s*?[^>^<]*>[\\s]*)?<package name=\"" + pkgd(project.namespace) + "configurator\".[\\s\\S]*?.</package>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</struts>", "\t" + follow.trim() + "\n</struts>");
		}
	}

	/**
	 * The iBATIS sqlMapConfig file is picked by data source: WEB-INF/configs/sqlmapConfig-, then
	 * ForMat(project.source), then .xml.
	 */
	public void $30_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/configs/sqlmapConfig-" + ForMat(project.source) + ".xml";
		// Matches one <sqlMap .../> entry whose attributes contain SrvHost before any '>' or '<',
		// up to the first /> preceded by a character. For index 30 that is <sqlMap
		// resource=".../SrvHost.ibt.xml" />.
		String strReg = "<sqlMap[^>^<]*SrvHost[\\s\\S]*?./>";
		// The fallback places the entry as the last child before </sqlMapConfig>.
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</sqlMapConfig>", "\n\t" + follow.trim() + "\n</sqlMapConfig>");
		}
	}

	/**
	 * SrvUser entry (index 31).
	 */
	public void $31_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/configs/sqlmapConfig-" + ForMat(project.source) + ".xml";
		String strReg = "<sqlMap[^>^<]*SrvUser[\\s\\S]*?./>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</sqlMapConfig>", "\n\t" + follow.trim() + "\n</sqlMapConfig>");
		}
	}

	/**
	 * SrvProject entry (index 32). The pattern needs the full SrvProject, so SrvProperty entries,
	 * which share only SrvPro, are not taken.
	 */
	public void $32_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/configs/sqlmapConfig-" + ForMat(project.source) + ".xml";
		String strReg = "<sqlMap[^>^<]*SrvProject[\\s\\S]*?./>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</sqlMapConfig>", "\n\t" + follow.trim() + "\n</sqlMapConfig>");
		}
	}

	/**
	 * SrvGroup entry (index 33).
	 */
	public void $33_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/configs/sqlmapConfig-" + ForMat(project.source) + ".xml";
		String strReg = "<sqlMap[^>^<]*SrvGroup[\\s\\S]*?./>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</sqlMapConfig>", "\n\t" + follow.trim() + "\n</sqlMapConfig>");
		}
	}

	/**
	 * SrvLimited entry (index 34).
	 */
	public void $34_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/configs/sqlmapConfig-" + ForMat(project.source) + ".xml";
		String strReg = "<sqlMap[^>^<]*SrvLimited[\\s\\S]*?./>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</sqlMapConfig>", "\n\t" + follow.trim() + "\n</sqlMapConfig>");
		}
	}

	/**
	 * SrvArgument entries (index 35).
	 */
	public void $35_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/configs/sqlmapConfig-" + ForMat(project.source) + ".xml";
		// The optional second group lets one match cover both entries printed at index 35: the
		// .part entry, then whitespace, then the plain SrvArgument.ibt.xml entry. Without it, only
		// the .part entry would be replaced by the two-entry fragment, and the old second entry
		// would remain beside the new one.
		String strReg = "<sqlMap[^>^<]*SrvArgument[\\s\\S]*?./>(\\s*<sqlMap[^>^<]*SrvArgument[\\s\\S]*?./>)?";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</sqlMapConfig>", "\n\t" + follow.trim() + "\n</sqlMapConfig>");
		}
	}

	public void $36_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.WebRoot_path + "/WEB-INF/configs/sqlmapConfig-" + ForMat(project.source) + ".xml";
		// Same two-entry match, for the SrvProperty .part and main entries of index 36.
		String strReg = "<sqlMap[^>^<]*SrvProperty[\\s\\S]*?./>(\\s*<sqlMap[^>^<]*SrvProperty[\\s\\S]*?./>)?";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</sqlMapConfig>", "\n\t" + follow.trim() + "\n</sqlMapConfig>");
		}
	}

	/**
	 * The generator's model file lives at project.path plus a fixed /src/config.xml, not under
	 * src_path as config.properties does.
	 */
	public void $37_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/src/config.xml";
		// [^>^<]* cannot leave the opening <Model ...> tag, so only a Model whose own attributes
		// contain SrvGroup matches. The '.' after the name takes the closing quote of
		// name="SrvGroup", and the body runs lazily to the first </Model>. Likewise, the
		// relate="SrvUser" on a Property of the SrvGroup block sits after that tag's '>', so
		// $40_follow's pattern does not match the SrvGroup model.
		String strReg = "<Model[^>^<]*SrvGroup.[\\s\\S]*?.</Model>";
		if (!insert(filename, strReg, follow.trim())) {
			// The fallback places the Model just before </Project>.
			insert(filename, "</Project>", "\n\t" + follow.trim() + "\n</Project>");
		}
	}

	/**
	 * SrvLimited model (index 38).
	 */
	public void $38_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/src/config.xml";
		String strReg = "<Model[^>^<]*SrvLimited.[\\s\\S]*?.</Model>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</Project>", "\n\t" + follow.trim() + "\n</Project>");
		}
	}

	/**
	 * SrvProject model (index 39).
	 */
	public void $39_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/src/config.xml";
		String strReg = "<Model[^>^<]*SrvProject.[\\s\\S]*?.</Model>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</Project>", "\n\t" + follow.trim() + "\n</Project>");
		}
	}

	/**
	 * SrvUser model (index 40).
	 */
	public void $40_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/src/config.xml";
		String strReg = "<Model[^>^<]*SrvUser.[\\s\\S]*?.</Model>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</Project>", "\n\t" + follow.trim() + "\n</Project>");
		}
	}

	/**
	 * SrvProperty model (index 41).
	 */
	public void $41_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/src/config.xml";
		String strReg = "<Model[^>^<]*SrvProperty.[\\s\\S]*?.</Model>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</Project>", "\n\t" + follow.trim() + "\n</Project>");
		}
	}

	/**
	 * SrvArgument model (index 42).
	 */
	public void $42_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/src/config.xml";
		String strReg = "<Model[^>^<]*SrvArgument.[\\s\\S]*?.</Model>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</Project>", "\n\t" + follow.trim() + "\n</Project>");
		}
	}

	/**
	 * SrvHost model (index 43).
	 */
	public void $43_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/src/config.xml";
		String strReg = "<Model[^>^<]*SrvHost.[\\s\\S]*?.</Model>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</Project>", "\n\t" + follow.trim() + "\n</Project>");
		}
	}

	/**
	 * get.tld sits under src_path/META-INF. The functions printed at indexes 44, 45, 46 and 48 go
	 * here.
	 */
	public void $44_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/META-INF/get.tld";
		// Matches a <function> whose <name> is exactly SrvProperty, with only tag-free text
		// between <function> and <name>, up to the first </function>.
		String strReg = "<function>[^>^<]*<name>SrvProperty</name>[\\s\\S]*?</function>";
		if (!insert(filename, strReg, follow.trim())) {
			// The fallback adds the function just before </taglib>.
			insert(filename, "</taglib>", "\n\t" + follow.trim() + "\n</taglib>");
		}
	}

	/**
	 * SrvArgument function (index 45).
	 */
	public void $45_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/META-INF/get.tld";
		String strReg = "<function>[^>^<]*<name>SrvArgument</name>[\\s\\S]*?</function>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</taglib>", "\n\t" + follow.trim() + "\n</taglib>");
		}
	}

	/**
	 * SrvUser function (index 46).
	 */
	public void $46_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/META-INF/get.tld";
		String strReg = "<function>[^>^<]*<name>SrvUser</name>[\\s\\S]*?</function>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</taglib>", "\n\t" + follow.trim() + "\n</taglib>");
		}
	}

	/**
	 * GetTagHelper.java sits under src_path, in the directory given by path(project.helper_pkg).
	 * Indexes 47 and 49 to 52 each print one static method for it.
	 */
	public void $47_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/" + path(project.helper_pkg) + "/GetTagHelper.java";
		// The optional group takes the doc comment printed with the method, then the text runs to
		// GetSrvUser(. The lazy [\s\S]*? stops at the first '}' preceded by a character. That '}'
		// ends the method only because the printed body has no braces of its own; a braced block
		// added to the fragment would make the next run cut the old method at that inner brace.
		String strReg = "(/\\*\\*根据ID取用户[^/]*/[\\s]*)?public.*.GetSrvUser\\(.[\\s\\S]*?.\\}";
		if (!insert(filename, strReg, follow.trim())) {
			// The fallback needs the header written as public class GetTagHelper{, with the brace
			// right after the name; whitespace between the other words may be absent. The header
			// is written back in that form, and the method becomes the first member of the class.
			insert(filename, "public\\s*?class\\s*?GetTagHelper\\{", "public class GetTagHelper{\n\t" + follow.trim() + "\n");
		}
	}

	/**
	 * SrvHost function (index 48). It sits between the helper-method indexes but edits get.tld,
	 * not GetTagHelper.java.
	 */
	public void $48_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/META-INF/get.tld";
		String strReg = "<function>[^>^<]*<name>SrvHost</name>[\\s\\S]*?</function>";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "</taglib>", "\n\t" + follow.trim() + "\n</taglib>");
		}
	}

	/**
	 * GetSrvHost method (index 49).
	 */
	public void $49_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/" + path(project.helper_pkg) + "/GetTagHelper.java";
		// The prefix 根据ID取 is shorter than the one in $47_follow. It therefore matches both the
		// 根据ID取用户 comment that index 49 prints and the 根据ID取域 comment of index 52.
		String strReg = "(/\\*\\*根据ID取[^/]*/[\\s]*)?public.*.GetSrvHost\\(.[\\s\\S]*?.\\}";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "public\\s*?class\\s*?GetTagHelper\\{", "public class GetTagHelper{\n\t" + follow.trim() + "\n");
		}
	}

	/**
	 * GetSrvArgument method (index 50).
	 */
	public void $50_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/" + path(project.helper_pkg) + "/GetTagHelper.java";
		String strReg = "(/\\*\\*根据ID取系统参数[^/]*/[\\s]*)?public.*.GetSrvArgument\\(.[\\s\\S]*?.\\}";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "public\\s*?class\\s*?GetTagHelper\\{", "public class GetTagHelper{\n\t" + follow.trim() + "\n");
		}
	}

	/**
	 * GetSrvProperty method (index 51).
	 */
	public void $51_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/" + path(project.helper_pkg) + "/GetTagHelper.java";
		String strReg = "(/\\*\\*根据ID取属性[^/]*/[\\s]*)?public.*.GetSrvProperty\\(.[\\s\\S]*?.\\}";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "public\\s*?class\\s*?GetTagHelper\\{", "public class GetTagHelper{\n\t" + follow.trim() + "\n");
		}
	}

	/**
	 * Index 52 prints GetSrvHost again with a different doc comment. This method uses the same
	 * file and pattern as $49_follow, so whichever of the two runs later replaces the method the
	 * other wrote.
	 */
	public void $52_follow(Project project, Model model, String follow) throws AptException {
		String filename = project.path + "/" + project.src_path + "/" + path(project.helper_pkg) + "/GetTagHelper.java";
		String strReg = "(/\\*\\*根据ID取[^/]*/[\\s]*)?public.*.GetSrvHost\\(.[\\s\\S]*?.\\}";
		if (!insert(filename, strReg, follow.trim())) {
			insert(filename, "public\\s*?class\\s*?GetTagHelper\\{", "public class GetTagHelper{\n\t" + follow.trim() + "\n");
		}
	}

	/** 
	 * IAptService service extension
	 */
	 public void aptService(Project project,Model model) throws AptException {
		// The fragments below read the project parameter directly rather than anything set here.
		setProject(project);
// This space is printed before the first setIndex call, outside indexes 1 to 52.
out.print(" ");
// Indexes 1 and 3 carry only a newline, which fits $1_follow and $3_follow writing fixed values
// and ignoring follow.
out.setIndex(1);
out.print("\n");
out.setIndex(2);
// The block opens with the <!-- 登录拦截 --> comment that $2_follow searches for. Changing that
// comment text without changing the pattern there stops reruns from finding the block.
out.print("\n    <!-- 登录拦截 -->\n    <filter>\n        <filter-name>LoginFilter</filter-name>        \n        <filter-class>");
out.print(pkg(project.interceptor_pkg));
out.print(".LoginFilter</filter-class>\n        <init-param>\n			<param-name>loginPath</param-name>\n			<param-value>");
// loginPath and releasePath both take gpath(project.namespace) as their prefix. releasePath lists
// login.do and login_login.do; the second resolves through the login_* action at index 27 to
// LoginAction's login method.
out.print(gpath(project.namespace));
out.print("/login.do</param-value>\n		</init-param> \n		<init-param>\n			<param-name>releasePath</param-name>\n			<param-value>");
out.print(gpath(project.namespace));
out.print("/login.do,");
out.print(gpath(project.namespace));
out.print("/login_login.do</param-value>\n		</init-param>\n    </filter>\n    <filter-mapping>\n        <filter-name>LoginFilter</filter-name>\n        <url-pattern>*.do</url-pattern>\n    </filter-mapping>");
out.setIndex(3);
out.print("\n");
out.setIndex(4);
// Each Dao bean points its sqlMapClient at a bean named project.source plus SqlMapClient, so
// source main gives ref="mainSqlMapClient". The same source also picks the sqlMapConfig file in
// $30_follow to $36_follow.
out.print("\n\n	<bean id=\"srvHostDao\" class=\"");
out.print(pkg(project.dao_impl_pkg));
out.print(".SrvHostDao\">\n		<property name=\"sqlMapClient\" ref=\"");
out.print(project.source);
out.print("SqlMapClient\"></property>\n	</bean>	\n");
out.setIndex(5);
out.print("\n\n	<bean id=\"srvUserDao\" class=\"");
out.print(pkg(project.dao_impl_pkg));
out.print(".SrvUserDao\">\n		<property name=\"sqlMapClient\" ref=\"");
out.print(project.source);
out.print("SqlMapClient\"></property>\n	</bean>	\n");
out.setIndex(6);
out.print("\n	<bean id=\"srvProjectDao\" class=\"");
out.print(pkg(project.dao_impl_pkg));
out.print(".SrvProjectDao\">\n		<property name=\"sqlMapClient\" ref=\"");
out.print(project.source);
out.print("SqlMapClient\"></property>\n	</bean>\n");
out.setIndex(7);
out.print("\n	<bean id=\"srvGroupDao\" class=\"");
out.print(pkg(project.dao_impl_pkg));
out.print(".SrvGroupDao\">\n		<property name=\"sqlMapClient\" ref=\"");
out.print(project.source);
out.print("SqlMapClient\"></property>\n	</bean>	\n");
out.setIndex(8);
out.print("\n	<bean id=\"srvLimitedDao\" class=\"");
out.print(pkg(project.dao_impl_pkg));
out.print(".SrvLimitedDao\">\n		<property name=\"sqlMapClient\" ref=\"");
out.print(project.source);
out.print("SqlMapClient\"></property>\n	</bean>\n");
out.setIndex(9);
out.print("\n	<bean id=\"srvPropertyDao\" class=\"");
out.print(pkg(project.dao_impl_pkg));
out.print(".SrvPropertyDao\">\n		<property name=\"sqlMapClient\" ref=\"");
out.print(project.source);
out.print("SqlMapClient\"></property>\n	</bean>\n");
out.setIndex(10);
out.print("\n	<bean id=\"srvArgumentDao\" class=\"");
out.print(pkg(project.dao_impl_pkg));
out.print(".SrvArgumentDao\">\n		<property name=\"sqlMapClient\" ref=\"");
out.print(project.source);
out.print("SqlMapClient\"></property>\n	</bean>\n");
out.setIndex(11);
out.print("\n	<bean id=\"srvHostService\" class=\"");
out.print(pkg(project.svc_impl_pkg));
// Service beans refer to Dao beans by the fixed ids printed at indexes 4 to 10 in the Dao file.
out.print(".SrvHostService\">\n		<property name=\"srvHostDao\" ref=\"srvHostDao\"></property>\n	</bean>\n");
out.setIndex(12);
out.print("\n	<bean id=\"srvUserService\" class=\"");
out.print(pkg(project.svc_impl_pkg));
out.print(".SrvUserService\">\n		<property name=\"srvUserDao\" ref=\"srvUserDao\"></property>\n		<property name=\"srvGroupDao\" ref=\"srvGroupDao\"></property>\n		<property name=\"srvLimitedDao\" ref=\"srvLimitedDao\"></property>\n	</bean>	\n");
out.setIndex(13);
out.print("\n	<bean id=\"srvProjectService\" class=\"");
out.print(pkg(project.svc_impl_pkg));
out.print(".SrvProjectService\">\n		<property name=\"srvProjectDao\" ref=\"srvProjectDao\"></property>\n		<property name=\"srvLimitedDao\" ref=\"srvLimitedDao\"></property>\n	</bean>\n");
out.setIndex(14);
out.print("\n	<bean id=\"srvGroupService\" class=\"");
out.print(pkg(project.svc_impl_pkg));
out.print(".SrvGroupService\">			\n		<property name=\"srvGroupDao\" ref=\"srvGroupDao\"></property>\n		<property name=\"srvUserService\" ref=\"srvUserService\"></property>\n		<property name=\"srvLimitedDao\" ref=\"srvLimitedDao\"></property>\n	</bean>\n");
out.setIndex(15);
out.print("\n	<bean id=\"srvLimitedService\" class=\"");
out.print(pkg(project.svc_impl_pkg));
out.print(".SrvLimitedService\">\n		<property name=\"srvLimitedDao\" ref=\"srvLimitedDao\"></property>\n		<property name=\"srvUserDao\" ref=\"srvUserDao\"></property>\n		<property name=\"srvGroupDao\" ref=\"srvGroupDao\"></property>\n	</bean>\n");
out.setIndex(16);
out.print("\n	<bean id=\"srvPropertyService\" class=\"");
out.print(pkg(project.svc_impl_pkg));
out.print(".SrvPropertyService\">\n		<property name=\"srvPropertyDao\" ref=\"srvPropertyDao\"></property>\n	</bean>\n");
out.setIndex(17);
out.print("\n	<bean id=\"srvArgumentService\" class=\"");
out.print(pkg(project.svc_impl_pkg));
out.print(".SrvArgumentService\">\n		<property name=\"srvArgumentDao\" ref=\"srvArgumentDao\"></property>\n	</bean>\n");
out.setIndex(18);
// The bean id is the namespace plus IndexAction, and the class is pkg(project.act_pkg), then
// dpkg(project.namespace), then .IndexAction. Prototype scope makes Spring create a new action
// object on every lookup.
out.print("\n	<bean id=\"");
out.print(project.namespace);
out.print("IndexAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
out.print(".IndexAction\" scope=\"prototype\">\n		<property name=\"srvLimitedService\" ref=\"srvLimitedService\"></property>\n		<property name=\"srvUserService\" ref=\"srvUserService\"></property>\n		<property name=\"srvProjectService\" ref=\"srvProjectService\"></property>\n	</bean>\n");
out.setIndex(19);
out.print("\n	<bean id=\"");
out.print(project.namespace);
out.print("LoginAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
out.print(".LoginAction\" scope=\"prototype\">\n		<property name=\"srvUserService\" ref=\"srvUserService\"></property>\n\t\t<property name=\"srvGroupService\" ref=\"srvGroupService\"></property>\n	</bean>\n");
out.setIndex(20);
out.print("\n	<bean id=\"projectAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
// The permission actions live in the permissions subpackage below the namespace package.
out.print(".permissions.ProjectAction\" scope=\"prototype\">\n		<property name=\"srvProjectService\" ref=\"srvProjectService\"></property>\n	</bean>\n");
out.setIndex(21);
out.print("\n	<bean id=\"groupAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
out.print(".permissions.GroupAction\" scope=\"prototype\">\n		<property name=\"srvGroupService\" ref=\"srvGroupService\"></property>\n	</bean>\n");
out.setIndex(22);
out.print("\n	<bean id=\"limitAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
out.print(".permissions.LimitAction\" scope=\"prototype\">\n		<property name=\"srvLimitedService\" ref=\"srvLimitedService\"></property>\n		<property name=\"srvUserService\" ref=\"srvUserService\"></property>\n		<property name=\"srvGroupService\" ref=\"srvGroupService\"></property>\n		<property name=\"srvProjectService\" ref=\"srvProjectService\"></property>\n	</bean>\n	\n");
out.setIndex(23);
out.print("\n	<bean id=\"hostAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
out.print(".permissions.HostAction\" scope=\"prototype\">\n		<property name=\"srvHostService\" ref=\"srvHostService\"></property>\n	</bean>\n");
out.setIndex(24);
out.print("\n	<bean id=\"userAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
out.print(".permissions.UserAction\" scope=\"prototype\">\n		<property name=\"srvUserService\" ref=\"srvUserService\"></property>\n		<property name=\"srvGroupService\" ref=\"srvGroupService\"></property>\n	</bean>\n");
out.setIndex(25);
out.print("\n	<bean id=\"srvPropertyAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
// The property and argument actions live in the configurator subpackage.
out.print(".configurator.PropertyAction\" scope=\"prototype\">\n		<property name=\"srvPropertyService\" ref=\"srvPropertyService\"></property>\n	</bean>\n");
out.setIndex(26);
out.print("\n	<bean id=\"srvArgumentAction\" class=\"");
out.print(pkg(project.act_pkg));
out.print(dpkg(project.namespace));
out.print(".configurator.ArgumentAction\" scope=\"prototype\">\n		<property name=\"srvArgumentService\" ref=\"srvArgumentService\"></property>\n	</bean>\n");
out.setIndex(27);
// The root package's name is root plus dpkg(project.namespace), and its URL namespace is / plus
// path(project.namespace). paramsPrepareParamsStack is its default interceptor stack.
out.print("\n	<package name=\"root");
out.print(dpkg(project.namespace));
out.print("\" extends=\"struts-default\" namespace=\"/");
out.print(path(project.namespace));
// With Struts wildcards, {1} takes what * matched, so index_list calls method list on the
// IndexAction bean.
out.print("\">\n	    <default-interceptor-ref name=\"paramsPrepareParamsStack\" />\n	    <action name=\"index_*\" method=\"{1}\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"index\">index.jsp</result>\n	    </action>\n	    <action name=\"window\" method=\"window\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"window\">window.jsp</result>\n	    </action>\n	    <action name=\"desktop\" method=\"desktop\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"desktop\">desktop.jsp</result>\n	    </action>\n	    <action name=\"frame\" method=\"frame\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"frame\">frame.jsp</result>\n	    </action>\n	    <action name=\"welcome\" method=\"welcome\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"welcome\">welcome.jsp</result>\n	    </action>\n	    <action name=\"example\" method=\"example\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"example\">example.jsp</result>\n	    </action>\n	    <action name=\"edit\" method=\"edit\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"edit\">edit.jsp</result>\n	    </action>\n	    <action name=\"details\" method=\"details\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"details\">details.jsp</result>\n	    </action>\n	    <action name=\"switcher\" method=\"switcher\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"switcher\">switcher.jsp</result>\n	    </action>\n	    <action name=\"separator\" method=\"separator\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"separator\">separator.jsp</result>\n	    </action>\n	    <action name=\"header\" method=\"header\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"header\">header.jsp</result>\n	    </action>\n	    <action name=\"left\" method=\"left\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"left\">left.jsp</result>\n	    </action>\n	    <action name=\"right\" method=\"right\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"right\">right.jsp</result>\n	    </action>	\n	    <action name=\"style\" method=\"style\" class=\"");
out.print(project.namespace);
// style redirects to index.do instead of rendering a page.
out.print("IndexAction\">\n	    	<result name=\"style\" type=\"redirect\">index.do</result>\n	    </action> \n	   <action name=\"shortcut\" method=\"shortcut\" class=\"");
out.print(project.namespace);
// shortcut_* methods return header-entry, which redirects to header.do.
out.print("IndexAction\">\n	    	<result name=\"shortcut\">shortcut.jsp</result>\n	    </action>\n	    <action name=\"shortcut_*\" method=\"{1}\" class=\"");
out.print(project.namespace);
out.print("IndexAction\">\n	    	<result name=\"header-entry\" type=\"redirect\">header.do</result>\n	    </action>\n	    <action name=\"export\" method=\"export\" class=\"");
out.print(project.namespace);
// api declares no result element, unlike the other actions in this package.
out.print("IndexAction\">\n	    	<result name=\"export\">export.jsp</result>\n	    </action>\n	    <!-- API -->\n	    <action name=\"api\" method=\"api\" class=\"");
out.print(project.namespace);
// login_* maps index to login.jsp, success to a redirect to index.do, and failure to a redirect
// back to login.do.
out.print("IndexAction\"></action>\n	    <!-- 登录 -->\n	    <action name=\"login_*\" method=\"{1}\" class=\"");
out.print(project.namespace);
out.print("LoginAction\">   	\n	        <result name=\"index\">login.jsp</result>\n	        <result name=\"success\" type=\"redirect\">index.do</result>\n	        <result name=\"failure\" type=\"redirect\">login.do</result>            \n	    </action>        \n	</package>\n");
out.setIndex(28);
// The permissions package's name is pkgd(project.namespace) plus permissions, and its URL
// namespace is gpath(project.namespace) plus /permissions. The same pkgd expression appears in
// $28_follow's pattern.
out.print("\n	<package name=\"");
out.print(pkgd(project.namespace));
out.print("permissions\" extends=\"struts-default\" namespace=\"");
out.print(gpath(project.namespace));
// Every literal dollar in this block is written as \$. The text ends up as a replacement string,
// and there $ refers to a match group, as the "$1" in $2_follow shows. Without the escape the
// ${#request...} expressions would not reach struts.xml intact. The & between the two parameters
// is written as &amp; so the file stays well-formed XML.
out.print("/permissions\">\n	    <default-interceptor-ref name=\"paramsPrepareParamsStack\" />\n	    <action name=\"project_*\" method=\"{1}\" class=\"projectAction\">\n	    	<result name=\"index\">project_list.jsp</result>\n	    	<result name=\"edit\">project_edit.jsp</result>\n	    	<result name=\"details\">project_details.jsp</result>\n	    	<result name=\"common\" type=\"redirect\">project.do</result>\n	    </action>        \n	    <action name=\"group_*\" method=\"{1}\" class=\"groupAction\">\n	    	<result name=\"index\">group_list.jsp</result>\n	    	<result name=\"edit\">group_edit.jsp</result>\n	    	<result name=\"details\">group_details.jsp</result>\n	    	<result name=\"common\" type=\"redirect\">group.do</result>\n	    </action>        \n	    <action name=\"user_*\" method=\"{1}\" class=\"userAction\">\n	    	<result name=\"index\">user_list.jsp</result>\n	    	<result name=\"edit\">user_edit.jsp</result>\n	    	<result name=\"details\">user_details.jsp</result>\n	    	<result name=\"common\" type=\"redirect\">user.do</result>    	\n	    </action>        \n	    <action name=\"password\" method=\"password\" class=\"userAction\">\n	    	<result name=\"password\">password.jsp</result>\n	    	<result name=\"common\" type=\"redirect\">password.do</result>\n	    </action>  \n	    <action name=\"password_update_password\" method=\"update_password\" class=\"userAction\">\n	    	<result name=\"common\" type=\"redirect\">password.do</result>\n	    </action>      \n	    <action name=\"limit_*\" method=\"{1}\" class=\"limitAction\">\n	    	<result name=\"index\">limit_index.jsp</result>\n	    	<result name=\"limit\">limit_limit.jsp</result>\n	    	<result name=\"common\" type=\"redirect\">limit_limit.do?actorid=\\${#request.actorid}&amp;actortype=\\${#request.actortype}</result>       	\n	    </action>\n	    <action name=\"host_*\" method=\"{1}\" class=\"hostAction\">\n			<result name=\"index\">host_index.jsp</result>\n			<result name=\"edit\">host_edit.jsp</result>\n			<result name=\"details\">host_details.jsp</result>\n			<result name=\"define\">\\${#request.define}</result>\n		</action>\n	</package>\n\n");
out.setIndex(29);
out.print("\n	<package name=\"");
out.print(pkgd(project.namespace));
out.print("configurator\" extends=\"struts-default\" namespace=\"");
out.print(gpath(project.namespace));
// property.* and argument.* call execute whatever follows the dot, and index is the only result
// they map.
out.print("/configurator\">\n	    <default-interceptor-ref name=\"paramsPrepareParamsStack\" />\n	    <!-- 系统属性管理 -->\n		<action name=\"property_*\" method=\"{1}\" class=\"srvPropertyAction\">\n			<result name=\"index\">property_index.jsp</result>\n			<result name=\"edit\">property_edit.jsp</result>\n			<result name=\"details\">property_details.jsp</result>\n			<result name=\"stats\">property_stats.jsp</result>\n			<result name=\"define\">\\${#request.define}</result>\n		</action>\n		<!-- 系统属性别名入口 -->\n		<action name=\"property.*\" method=\"execute\" class=\"srvPropertyAction\">\n			<result name=\"index\">property_index.jsp</result>\n		</action>   \n	    <!-- 系统参数管理 -->\n		<action name=\"argument_*\" method=\"{1}\" class=\"srvArgumentAction\">\n			<result name=\"index\">argument_index.jsp</result>\n			<result name=\"edit\">argument_edit.jsp</result>\n			<result name=\"details\">argument_details.jsp</result>\n			<result name=\"stats\">argument_stats.jsp</result>\n			<result name=\"define\">\\${#request.define}</result>\n		</action>\n		<!-- 系统参数别名入口 -->\n		<action name=\"argument.*\" method=\"execute\" class=\"srvArgumentAction\">\n			<result name=\"index\">argument_index.jsp</result>\n		</action>\n	</package>\n	\n");
out.setIndex(30);
// Each resource path is path(project.mapping_path) plus the mapping file name, so index 30 gives
// .../SrvHost.ibt.xml.
out.print("\n	<sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvHost.ibt.xml\" />\n");
out.setIndex(31);
out.print("\n	<sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvUser.ibt.xml\" />\n");
out.setIndex(32);
out.print("	\n    <sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvProject.ibt.xml\" />\n");
out.setIndex(33);
out.print("\n    <sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvGroup.ibt.xml\" />\n");
out.setIndex(34);
out.print("\n    <sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvLimited.ibt.xml\" />\n");
out.setIndex(35);
// Two entries, with .part first; $35_follow's pattern expects them in this order, separated only
// by whitespace.
out.print("\n	<sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvArgument.part.ibt.xml\" />\n    <sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvArgument.ibt.xml\" />\n");
out.setIndex(36);
out.print("\n	<sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvProperty.part.ibt.xml\" />\n    <sqlMap resource=\"");
out.print(path(project.mapping_path));
out.print("/SrvProperty.ibt.xml\" />\n	\n");
out.setIndex(37);
// The Model blocks are written to the generator's config.xml. Only source comes from
// project.source; the rest is fixed text. In this SrvGroup block, sgParentId links to SrvUser
// through relate.
out.print("	\n  <Model source=\"");
out.print(project.source);
out.print("\" details=\"true\" created=\"true\" name=\"SrvGroup\" namespace=\"permissions\" action=\"group\" update=\"true\" page=\"true\" display=\"table\" query=\"true\" del=\"true\" add=\"true\" table=\"srv_group\" caption=\"会员组\">\n    <Property name=\"sgId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"asc\" primary=\"true\" column=\"sg_id\" list=\"true\" flag=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"hidden\" caption=\"编号\" tree=\"true\"/>\n    <Property name=\"sgName\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sg_name\" list=\"true\" flag=\"true\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"组名\" tree=\"false\"/>\n    <Property name=\"sgParentId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sg_parent_id\" relate=\"SrvUser\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Long\" input=\"number\" caption=\"所属用户\" tree=\"false\"/>\n    <Property name=\"sgStatus\" length=\"2\" sql_type=\"SMALLINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sg_status\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Short\" input=\"select\" caption=\"状态\" tree=\"false\">\n      <Option value=\"1\" text=\"有效\"/>\n      <Option value=\"0\" text=\"无效\"/>\n    </Property>\n  </Model>\n");
out.setIndex(38);
out.print("\n  <Model source=\"");
out.print(project.source);
out.print("\"  details=\"true\" created=\"true\" name=\"SrvLimited\" namespace=\"permissions\" action=\"limit\" update=\"true\" page=\"true\" display=\"table\" query=\"true\" del=\"true\" add=\"true\" table=\"srv_limited\" caption=\"权限\">\n    <Property name=\"slId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"asc\" primary=\"true\" column=\"sl_id\" list=\"true\" flag=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"hidden\" caption=\"编号\" tree=\"false\"/>\n    <Property name=\"slProjectId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sl_project_id\" list=\"true\" flag=\"true\" query=\"true\" type=\"java.lang.Long\" input=\"hidden\" caption=\"项目ID\" tree=\"false\"/>\n    <Property name=\"slActorId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sl_actor_id\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Long\" input=\"text\" caption=\"权限者ID\" tree=\"false\"/>\n    <Property name=\"slActorType\" length=\"4\" sql_type=\"INT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sl_actor_type\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Integer\" input=\"number\" caption=\"权限类型\" tree=\"false\"/>\n    <Property name=\"slLimit\" length=\"4\" sql_type=\"INT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sl_limit\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Integer\" input=\"select\" caption=\"权限值\" tree=\"false\">\n      <Option value=\"1\" text=\"有效\"/>\n      <Option value=\"0\" text=\"无效\"/>\n    </Property>\n  </Model>\n");
out.setIndex(39);
out.print("\n  <Model source=\"");
out.print(project.source);
out.print("\"  details=\"true\" created=\"true\" name=\"SrvProject\" namespace=\"permissions\" action=\"project\" update=\"true\" page=\"true\" display=\"table\" query=\"true\" del=\"true\" add=\"true\" table=\"srv_project\" caption=\"项目\">\n    <Property name=\"spId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"asc\" primary=\"true\" column=\"sp_id\" list=\"true\" flag=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"hidden\" caption=\"编号\" tree=\"false\"/>\n    <Property name=\"spName\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sp_name\" list=\"true\" flag=\"true\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"项目名称\" tree=\"false\"/>\n    <Property name=\"spParentId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sp_parent_id\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Long\" input=\"number\" caption=\"父节点\" tree=\"false\"/>\n    <Property name=\"spUrl\" length=\"512\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sp_url\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"项目地址\" tree=\"false\"/>\n    <Property name=\"spFamily\" length=\"128\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"sp_family\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"家族\" tree=\"false\"/>\n    <Property name=\"spLevel\" length=\"8\" sql_type=\"INT\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"sp_level\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Integer\" input=\"number\" caption=\"优先级\" tree=\"false\"/>\n    <Property name=\"spLogo\" length=\"128\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"sp_logo\" list=\"true\" flag=\"false\" query=\"false\" type=\"java.lang.String\" input=\"image\" caption=\"Logo\" tree=\"false\"></Property>\n    <Property name=\"spDescript\" length=\"128\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"sp_descript\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"项目描述\" tree=\"false\"/>\n    <Property name=\"spLimitExp\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"sp_limit_exp\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"扩展权限\" tree=\"false\"/>\n    <Property name=\"spStatus\" length=\"2\" sql_type=\"SMALLINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"sp_status\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Short\" input=\"select\" caption=\"状态\" tree=\"false\">\n      <Option value=\"1\" text=\"有效\"/>\n      <Option value=\"0\" text=\"无效\"/>\n    </Property>\n  </Model>\n");
out.setIndex(40);
out.print("\n  <Model source=\"");
out.print(project.source);
out.print("\"  details=\"true\" created=\"true\" name=\"SrvUser\" namespace=\"permissions\" action=\"user\" update=\"true\" page=\"true\" display=\"table\" query=\"true\" del=\"true\" add=\"true\" table=\"srv_user\" caption=\"用户\">\n    <Property name=\"suId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"asc\" primary=\"true\" column=\"su_id\" list=\"true\" flag=\"false\" query=\"false\" type=\"java.lang.Long\" input=\"hidden\" caption=\"编号\" tree=\"false\"/>\n    <Property name=\"suUsername\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"su_username\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"用户名\" tree=\"false\"/>\n    <Property name=\"suPassword\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"su_password\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"密码\" tree=\"false\"/>\n    <Property name=\"suRealName\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"su_real_name\" list=\"true\" flag=\"true\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"真实姓名\" tree=\"false\"/>\n    <Property name=\"suMobile\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"su_mobile\" list=\"true\" flag=\"true\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"电话号码\" tree=\"false\"/>\n    <Property name=\"suHost\" length=\"128\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"su_host\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"checkbox\" caption=\"域\" tree=\"false\"/>\n    <Property name=\"suGroupId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"su_group_id\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Long\" input=\"number\" caption=\"组\" tree=\"false\"/>\n    <Property name=\"suParentId\" length=\"8\" sql_type=\"BIGINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"su_parent_id\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Long\" input=\"number\" caption=\"父节点\" tree=\"false\"/>\n    <Property name=\"suFamily\" length=\"256\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"su_family\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"家族\" tree=\"false\"/>\n    <Property name=\"suShortcut\" length=\"65535\" sql_type=\"TEXT\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"su_shortcut\" list=\"false\" flag=\"false\" query=\"false\" type=\"java.lang.String\" input=\"checkbox\" caption=\"快捷方式\" tree=\"false\"></Property>\n    <Property name=\"suAddTime\" length=\"19\" sql_type=\"DATETIME\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"su_add_time\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.util.Date\" input=\"date\" caption=\"添加时间\" tree=\"false\"/>\n    <Property name=\"suLastTime\" length=\"19\" sql_type=\"DATETIME\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"su_last_time\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.util.Date\" input=\"date\" caption=\"最后登录时间\" tree=\"false\"/>\n    <Property name=\"suLastIp\" length=\"32\" sql_type=\"VARCHAR\" not_null=\"false\" order=\"none\" primary=\"false\" column=\"su_last_ip\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.String\" input=\"text\" caption=\"最后登录IP\" tree=\"false\"/>\n    <Property name=\"suStatus\" length=\"2\" sql_type=\"SMALLINT\" not_null=\"true\" order=\"none\" primary=\"false\" column=\"su_status\" list=\"true\" flag=\"false\" query=\"true\" type=\"java.lang.Short\" input=\"select\" caption=\"状态\" tree=\"false\">\n      <Option value=\"1\" text=\"有效\"/>\n      <Option value=\"0\" text=\"无效\"/>\n    </Property>\n  </Model>\n");
out.setIndex(41);
out.print("\n  <Model source=\"");
out.print(project.source);
// SrvProperty is displayed as a tree: spParent carries tree="true" and join="true", with
// relate="LsProperty".
out.print("\" details=\"true\" name=\"SrvProperty\" namespace=\"configurator\" created=\"true\" action=\"property\" report=\"false\" update=\"true\" display=\"tree\" query=\"false\" workflow=\"false\" export=\"true\" del=\"true\" add=\"true\" table=\"srv_property\" caption=\"系统属性\" mutual=\"dialog\">\n    <Property unique=\"false\" sum=\"false\" column=\"sp_id\" type=\"java.lang.Long\" length=\"8\" query=\"false\" group=\"false\" input=\"hidden\" add=\"editable\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"BIGINT\" major=\"true\" primary=\"true\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"编号\" list=\"true\" sign=\"false\" name=\"spId\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sp_name\" type=\"java.lang.String\" length=\"32\" query=\"false\" group=\"false\" input=\"text\" depict=\"属性名称，如html中select的option的text内容\" add=\"editable\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"true\" delete=\"false\" family=\"false\" list=\"true\" caption=\"名称\" sign=\"false\" name=\"spName\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sp_parent\" type=\"java.lang.Long\" length=\"8\" query=\"false\" group=\"false\" relate=\"LsProperty\" input=\"label\" add=\"editable\" tree=\"true\" join=\"true\" edit=\"editable\" sql_type=\"BIGINT\" major=\"false\" primary=\"false\" not_null=\"true\" order=\"asc\" flag=\"false\" delete=\"false\" family=\"false\" list=\"false\" caption=\"类型\" sign=\"false\" name=\"spParent\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sp_flag\" type=\"java.lang.String\" length=\"32\" query=\"false\" group=\"false\" input=\"text\" depict=\"程序变量命名规则格式\" add=\"editable\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" list=\"true\" caption=\"标识\" sign=\"false\" name=\"spFlag\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sp_number\" type=\"java.lang.Long\" length=\"8\" query=\"false\" group=\"false\" input=\"number\" add=\"editable\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"BIGINT\" major=\"false\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"数值\" list=\"true\" sign=\"false\" name=\"spNumber\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sp_value\" type=\"java.lang.String\" length=\"256\" query=\"false\" group=\"false\" input=\"text\" add=\"editable\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"false\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"串值\" list=\"true\" sign=\"false\" name=\"spValue\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sp_text\" type=\"java.lang.String\" length=\"65535\" query=\"false\" group=\"false\" input=\"html\" add=\"editable\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"TEXT\" major=\"false\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"文本\" list=\"true\" sign=\"false\" name=\"spText\"></Property>\n    <Property unique=\"false\" sum=\"false\" method=\"status\" column=\"sp_status\" type=\"java.lang.Short\" length=\"2\" query=\"false\" group=\"false\" input=\"select\" add=\"editable\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"SMALLINT\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"状态\" list=\"true\" sign=\"false\" name=\"spStatus\">\n      <Option value=\"1\" text=\"有效\"></Option>\n      <Option value=\"0\" text=\"内容\"></Option>\n    </Property>\n  </Model>\n");
out.setIndex(42);
out.print("\n  <Model source=\"");
out.print(project.source);
// SrvArgument has add="false" on the model and add="none" on each property. saFlag is its only
// unique property.
out.print("\" details=\"true\" name=\"SrvArgument\" namespace=\"configurator\" created=\"true\" action=\"argument\" report=\"false\" update=\"true\" display=\"table\" query=\"true\" workflow=\"false\" export=\"true\" del=\"true\" add=\"false\" table=\"srv_argument\" caption=\"系统参数\" mutual=\"dialog\">\n    <Property unique=\"false\" sum=\"false\" column=\"sa_id\" type=\"java.lang.Long\" length=\"8\" query=\"false\" group=\"false\" input=\"hidden\" add=\"none\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"BIGINT\" major=\"true\" primary=\"true\" not_null=\"true\" order=\"desc\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"编号\" list=\"true\" sign=\"false\" name=\"saId\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sa_name\" type=\"java.lang.String\" length=\"32\" query=\"true\" group=\"false\" input=\"text\" add=\"none\" tree=\"false\" join=\"false\" edit=\"readonly\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"true\" delete=\"false\" family=\"false\" caption=\"参数名称\" list=\"true\" sign=\"false\" name=\"saName\"></Property>\n    <Property unique=\"true\" sum=\"false\" column=\"sa_flag\" type=\"java.lang.String\" length=\"32\" query=\"true\" group=\"false\" input=\"text\" add=\"none\" tree=\"false\" join=\"false\" edit=\"readonly\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"参数标识\" list=\"true\" sign=\"false\" name=\"saFlag\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sa_value\" type=\"java.lang.String\" length=\"256\" query=\"false\" group=\"false\" input=\"text\" add=\"none\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"参数值\" list=\"true\" sign=\"false\" name=\"saValue\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sa_describe\" type=\"java.lang.String\" length=\"256\" query=\"false\" group=\"false\" input=\"textarea\" add=\"none\" tree=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" caption=\"参数描述\" list=\"true\" sign=\"false\" name=\"saDescribe\"></Property>\n  </Model>\n  \n");
out.setIndex(43);
out.print("\n  <Model source=\"");
out.print(project.source);
// shStatus is the only property across these models with delete="true".
out.print("\" details=\"true\" name=\"SrvHost\" namespace=\"permissions\" created=\"true\" action=\"host\" report=\"false\" update=\"true\" display=\"table\" query=\"true\" workflow=\"false\" export=\"true\" del=\"true\" add=\"true\" table=\"srv_host\" caption=\"区域\" mutual=\"dialog\">\n    <Property unique=\"false\" sum=\"false\" column=\"sh_id\" type=\"java.lang.Long\" length=\"8\" query=\"false\" group=\"false\" input=\"hidden\" add=\"editable\" tree=\"false\" host=\"false\" join=\"false\" edit=\"editable\" sql_type=\"BIGINT\" major=\"true\" primary=\"true\" not_null=\"true\" order=\"desc\" flag=\"false\" delete=\"false\" family=\"false\" list=\"true\" caption=\"编号\" sign=\"false\" reladd=\"false\" name=\"shId\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sh_name\" type=\"java.lang.String\" length=\"32\" query=\"true\" group=\"false\" input=\"text\" add=\"editable\" tree=\"false\" host=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"true\" delete=\"false\" family=\"false\" list=\"true\" caption=\"域名称\" sign=\"false\" reladd=\"false\" name=\"shName\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sh_flag\" type=\"java.lang.String\" length=\"32\" query=\"false\" group=\"false\" input=\"text\" add=\"editable\" tree=\"false\" host=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"false\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" list=\"true\" caption=\"标识\" sign=\"false\" reladd=\"false\" name=\"shFlag\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sh_master\" type=\"java.lang.String\" length=\"32\" query=\"true\" group=\"false\" input=\"text\" add=\"editable\" tree=\"false\" host=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" list=\"true\" caption=\"负责人\" sign=\"false\" reladd=\"false\" name=\"shMaster\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sh_company\" type=\"java.lang.String\" length=\"128\" query=\"true\" group=\"false\" input=\"text\" add=\"editable\" tree=\"false\" host=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" list=\"true\" caption=\"公司名称\" sign=\"false\" reladd=\"false\" name=\"shCompany\"></Property>\n    <Property unique=\"false\" sum=\"false\" column=\"sh_desc\" type=\"java.lang.String\" length=\"256\" query=\"true\" group=\"false\" input=\"text\" add=\"editable\" tree=\"false\" host=\"false\" join=\"false\" edit=\"editable\" sql_type=\"VARCHAR\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"false\" family=\"false\" list=\"true\" caption=\"描述\" sign=\"false\" reladd=\"false\" name=\"shDesc\"></Property>\n    <Property unique=\"false\" sum=\"false\" method=\"status\" column=\"sh_status\" type=\"java.lang.Short\" length=\"2\" query=\"true\" group=\"false\" input=\"select\" add=\"editable\" tree=\"false\" host=\"false\" join=\"false\" edit=\"editable\" sql_type=\"SMALLINT\" major=\"true\" primary=\"false\" not_null=\"true\" order=\"none\" flag=\"false\" delete=\"true\" family=\"false\" list=\"true\" caption=\"状态\" sign=\"false\" reladd=\"false\" name=\"shStatus\">\n      <Option value=\"1\" text=\"正常\"></Option>\n      <Option value=\"0\" text=\"无效\"></Option>\n    </Property>\n  </Model>\n  \n \n");
out.setIndex(44);
// function-class and function-signature take helper_pkg and model_pkg as they are, not through
// pkg(). The signature GetSrvProperty(java.lang.Long) has to agree with the static method printed
// at index 51.
out.print("\n	<function>\n        <name>SrvProperty</name>  \n        <function-class>");
out.print(project.helper_pkg);
out.print(".GetTagHelper</function-class>\n        <function-signature>");
out.print(project.model_pkg);
out.print(".SrvProperty GetSrvProperty(java.lang.Long)</function-signature>\n    </function> \n");
out.setIndex(45);
out.print("\n	<function>\n        <name>SrvArgument</name>  \n        <function-class>");
out.print(project.helper_pkg);
out.print(".GetTagHelper</function-class>\n        <function-signature>");
out.print(project.model_pkg);
out.print(".SrvArgument GetSrvArgument(java.lang.Long)</function-signature>\n    </function> \n");
out.setIndex(46);
out.print("\n	<function>\n        <name>SrvUser</name>  \n        <function-class>");
out.print(project.helper_pkg);
out.print(".GetTagHelper</function-class>\n        <function-signature>");
out.print(project.model_pkg);
out.print(".SrvUser GetSrvUser(java.lang.Long)</function-signature>\n    </function> ");
out.setIndex(47);
// The generated GetSrvUser calls GetRequest with the key SrvUser$ plus the id; after the escapes,
// id 7 gives SrvUser$7. It returns a non-null result. Otherwise it calls getSrvUserById on the
// srvUserService bean and passes the result to SetRequest under the same key. A null result is
// stored as well but fails the non-null check, so the next call for that id asks the service
// again.
out.print("\n	/**根据ID取用户**/\n	public static ");
out.print(project.model_pkg);
out.print(".SrvUser GetSrvUser(Long id){\n		");
out.print(project.model_pkg);
out.print(".SrvUser srvUser = (");
out.print(project.model_pkg);
out.print(".SrvUser) \\$.GetRequest(\"SrvUser\\$\"+id);\n		if(srvUser!=null)\n			return srvUser;\n		");
out.print(pkg(project.svc_ifc_pkg));
out.print(".ISrvUserService srvUserService = \\$.GetSpringBean(\"srvUserService\");		\n		srvUser = srvUserService.getSrvUserById(id);\n		\\$.SetRequest(\"SrvUser\\$\"+id, srvUser);\n		return srvUser;\n	}\n	\n");
out.setIndex(48);
out.print("\n	<function>\n        <name>SrvHost</name>  \n        <function-class>");
out.print(project.helper_pkg);
out.print(".GetTagHelper</function-class>\n        <function-signature>");
out.print(project.model_pkg);
out.print(".SrvHost GetSrvHost(java.lang.Long)</function-signature>\n    </function> ");
out.setIndex(49);
// GetSrvHost follows the GetSrvUser shape, using the key SrvHost$ plus the id and the
// srvHostService bean.
out.print("\n	/**根据ID取用户**/\n	public static ");
out.print(project.model_pkg);
out.print(".SrvHost GetSrvHost(Long id){\n		");
out.print(project.model_pkg);
out.print(".SrvHost srvHost = (");
out.print(project.model_pkg);
out.print(".SrvHost) \\$.GetRequest(\"SrvHost\\$\"+id);\n		if(srvHost!=null)\n			return srvHost;\n		");
out.print(pkg(project.svc_ifc_pkg));
out.print(".ISrvHostService srvHostService = \\$.GetSpringBean(\"srvHostService\");		\n		srvHost = srvHostService.getSrvHostById(id);\n		\\$.SetRequest(\"SrvHost\\$\"+id, srvHost);\n		return srvHost;\n	}");
out.setIndex(50);
// GetSrvArgument uses the key SrvArgument$ plus the id and the srvArgumentService bean.
out.print("\n	/**根据ID取系统参数**/\n	public static ");
out.print(project.model_pkg);
out.print(".SrvArgument GetSrvArgument(Long id){\n		");
out.print(project.model_pkg);
out.print(".SrvArgument srvArgument = (");
out.print(project.model_pkg);
out.print(".SrvArgument) \\$.GetRequest(\"SrvArgument\\$\"+id);\n		if(srvArgument!=null)\n			return srvArgument;\n		");
out.print(pkg(project.svc_ifc_pkg));
out.print(".ISrvArgumentService srvArgumentService = \\$.GetSpringBean(\"srvArgumentService\");		\n		srvArgument = srvArgumentService.getSrvArgumentById(id);\n		\\$.SetRequest(\"SrvArgument\\$\"+id, srvArgument);\n		return srvArgument;\n	}");
out.setIndex(51);
// GetSrvProperty uses the key SrvProperty$ plus the id and the srvPropertyService bean.
out.print("\n	/**根据ID取属性**/\n	public static ");
out.print(project.model_pkg);
out.print(".SrvProperty GetSrvProperty(Long id){\n		");
out.print(project.model_pkg);
out.print(".SrvProperty srvProperty = (");
out.print(project.model_pkg);
out.print(".SrvProperty) \\$.GetRequest(\"SrvProperty\\$\"+id);\n		if(srvProperty!=null)\n			return srvProperty;\n		");
out.print(pkg(project.svc_ifc_pkg));
out.print(".ISrvPropertyService srvPropertyService = \\$.GetSpringBean(\"srvPropertyService\");		\n		srvProperty = srvPropertyService.getSrvPropertyById(id);\n		\\$.SetRequest(\"SrvProperty\\$\"+id, srvProperty);\n		return srvProperty;\n	}	");
out.setIndex(52);
// The same GetSrvHost method as index 49, apart from the doc comment 根据ID取域 and a trailing
// newline.
out.print("\n	/**根据ID取域**/\n	public static ");
out.print(project.model_pkg);
out.print(".SrvHost GetSrvHost(Long id){\n		");
out.print(project.model_pkg);
out.print(".SrvHost srvHost = (");
out.print(project.model_pkg);
out.print(".SrvHost) \\$.GetRequest(\"SrvHost\\$\"+id);\n		if(srvHost!=null)\n			return srvHost;\n		");
out.print(pkg(project.svc_ifc_pkg));
out.print(".ISrvHostService srvHostService = \\$.GetSpringBean(\"srvHostService\");		\n		srvHost = srvHostService.getSrvHostById(id);\n		\\$.SetRequest(\"SrvHost\\$\"+id, srvHost);\n		return srvHost;\n	}\n");
// complete is reached once, after the last fragment (index 52) has been printed.
complete(project,model);
	 }

}
