/*
 * Writes a servlet filter class into the project's interceptor package. The filter sends requests
 * that lack the login session attribute to a configured login path. The printed init reads
 * loginPath and a comma-separated releasePath list into a lookup map. doFilter may first pass
 * through URLs outside the namespace, then it either redirects, grants full permission flags to a
 * super user, or continues the chain.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class LoginFilter_java extends AptBase implements IAptService{

	public void aptService(Project project ,Model model) throws AptException{
		setProject(project);
		setFilename(project.path+"/"+project.src_path+"/"+path(project.interceptor_pkg)+"/LoginFilter.java");
		out.setIndex(0);
		out.print("\npackage ");
		out.print(pkg(project.interceptor_pkg));
		// releasePath items are split on commas without trimming, so " /a" and "/a" are different
		// keys. loginPath is always released, so redirecting to it does not loop. Release matches
		// compare the exact servlet path.
		out.print(";\n\nimport java.io.IOException;\nimport java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\nimport java.util.Map;\n\nimport javax.servlet.Filter;\nimport javax.servlet.FilterChain;\nimport javax.servlet.FilterConfig;\nimport javax.servlet.ServletException;\nimport javax.servlet.ServletRequest;\nimport javax.servlet.ServletResponse;\nimport javax.servlet.http.HttpServletRequest;\nimport javax.servlet.http.HttpServletResponse;\nimport javax.servlet.http.HttpSession;\n\npublic class LoginFilter implements Filter {\n\t\n\tprivate String loginPath=null;\n\tprivate Map<String,Boolean> releasePaths=new HashMap();\n\t\n\tpublic void init(FilterConfig arg0) throws ServletException {\n\t\tloginPath=arg0.getInitParameter(\"loginPath\");\n\t\tString releasePath=arg0.getInitParameter(\"releasePath\");\n\t\tif(releasePath!=null){\n\t\t\tString[] array=releasePath.split(\",\");\n\t\t\tfor(String s:array)\n\t\t\t\treleasePaths.put(s, true);\n\t\t}\n\t\tif(this.loginPath!=null)\n\t\t\treleasePaths.put(loginPath, true);\n\t}\n\t\n\tpublic void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain) throws IOException, ServletException {\n\t\tHttpServletRequest HRequest = (HttpServletRequest) request;\n\t\tHttpServletResponse HResponse = (HttpServletResponse) response;\n\t\tHttpSession session = HRequest.getSession();\n\t\tString strUrl=HRequest.getServletPath().toString();");
		// The namespace counts only if something is left after removing every character other than
		// letters, digits, $ and _. For example, "admin" emits the block, while "/-" or null skips
		// it.
		if(project.namespace!=null && !project.namespace.replaceAll("[^a-zA-Z\\d\\$\\_]*", "").equals("")){
			// The prefix test has no trailing slash, so for namespace "admin" a path like
			// "/adminx" is also checked. Paths without the prefix skip the login check entirely.
			out.print("\n\t\tif(!strUrl.startsWith(\"/");
			out.print(letter(project.namespace));
			out.print("\")){\n\t\t\t\n\t\t\tfilterChain.doFilter(request, response);\n\t\t\treturn;\n\t\t}\n\t\trequest.setAttribute(\"proname\",\"");
			out.print(letter(project.namespace));
			out.print("\");");}out.print("\n\t\tif(session.getAttribute(\"");
		out.print(letter(project.name));
		// This key must match the one the printed login action writes. The tip message is stored
		// under a key with the same prefix.
		out.print("_login\")==null && releasePaths.get(strUrl)==null){\t\t\n\t\t\tsession.setAttribute(\"");
		out.print(letter(project.name));
		// The redirect is "/"+context+"/"+loginPath with runs of slashes collapsed. For example,
		// context "/app" and "login.jsp" give "//app/login.jsp", which becomes "/app/login.jsp". A
		// missing loginPath throws only when a redirect is needed. A super user gets view, add,
		// edit and delete set to true, plus a list of 13 true export flags.
		out.print("_tips\", \"对不起，您未登录或已过登录有效期，请先登录\");\n\t\t\tString strContextPath=HRequest.getContextPath();\n\t\t\tif(loginPath==null)\n\t\t\t\tthrow new ServletException(\"can't find login path,please see config set at web.xml\");\n\t\t\tString strRedirect=\"/\"+strContextPath+\"/\"+loginPath;\n\t\t\tstrRedirect=strRedirect.replaceAll(\"[/]+\", \"/\");\n\t\t\tHResponse.sendRedirect(strRedirect);\t\t\n\t\t\treturn;\n\t\t}\n\t\telse if(session.getAttribute(\"super_user\")!=null)\n\t\t{\n\t\t\trequest.setAttribute(\"canView\",true);\n\t\t\trequest.setAttribute(\"canAdd\",true);\n\t\t\trequest.setAttribute(\"canEdit\",true);\n\t\t\trequest.setAttribute(\"canDel\",true);\n\t\t\tList<Boolean> canExp=new ArrayList();\n\t\t\tfor(int i=0;i<13;i++){\n\t\t\t\tcanExp.add(true);\n\t\t\t}\n\t\t\trequest.setAttribute(\"canExp\",canExp);\n\t\t}\t\n\t\t\n\t\tfilterChain.doFilter(request, response);\n\t}\n\t\n\tpublic void destroy() {\n\t\t\n\t}\n\t\n}\n");
		complete(project, model);
}
}
