/*
 * Writes example.jsp through welcome_jsp.page, so it gets the same head, style-sheet link and
 * namespace folder as welcome.jsp and differs only in its body.
 */
package selsatec.code.template.SSIbatis.limit;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

/**
 * Writes example.jsp, the developer's example page that IndexAction.example() returns.
 */
public class example_jsp extends welcome_jsp implements IAptService {
public void aptService(Project project, Model model) throws AptException{
page(project, model, "example.jsp", "\n<h2>开发者示例</h2>\n<p>${lz:config(\"project_name\")}</p>\n");
}
}
