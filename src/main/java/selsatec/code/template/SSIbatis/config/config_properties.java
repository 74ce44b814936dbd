/*
 * Writes config.properties into the source root, so it lands on the classpath that the Priv
 * context's placeholder configurer reads. It writes a five-key block per data source, then fixed
 * switches, the project caption as project_name, and UI and cache settings.
 */
package selsatec.code.template.SSIbatis.config;

import selsatec.code.model.Model;
import selsatec.code.model.Project;
import selsatec.code.model.Source;
import selsatec.code.runtime.AptBase;
import selsatec.code.runtime.AptException;
import selsatec.code.runtime.IAptService;

public class config_properties extends AptBase implements IAptService {
    public void aptService(Project project, Model m) throws AptException {
        this.setProject(project);
        this.setFilename(project.path + "/" + project.src_path + "/config.properties");
        out.setIndex(0);
        out.print("\n#数据源配置");
        // The keys use ds.name exactly as the Priv context's ${name.key} placeholders do. Only the
        // banner line passes the name through forMat. A source main at address A prints
        // main.url=A, then its username, password and driver lines, and main.max=5.
        for (Source ds : project.getSources()) {
            out.print("\n##############数据源[");
            out.print(forMat(ds.name));
            out.print("]##################\n");
            out.print(ds.name);
            out.print(".url=");
            out.print(ds.address);
            out.print("\n");
            out.print(ds.name);
            out.print(".username=");
            out.print(ds.username);
            out.print("\n");
            out.print(ds.name);
            out.print(".password=");
            out.print(ds.password);
            out.print("\n");
            out.print(ds.name);
            out.print(".driver=");
            out.print(ds.drive);
            out.print("\n");
            out.print(ds.name);
            // The pool size is always 5 here, and no newline follows it. The next banner and the
            // trailing block both start with "\n", so each key still ends up on its own line.
            out.print(".max=5");
        }
        out.print(
                "\n#使用Lazy3qSql查询数据时是否显示sql\nselsatec.shwoSql=true\n#是否支持逻辑删除#\nlogic_delete=true\n#是否debug模式\ndebug=true\n#项目名称\nproject_name=");
        // The caption is printed as is after project_name=. The fixed text that follows begins
        // with a newline.
        out.print(project.caption);
        // export.jsp reads jauery_js, selsatec_ui and style through lz:config by these exact key
        // names, spelling included.
        out.print(
                "\n#jquery js文件名\njauery_js=jquery-1.7.1.min.js\n\n#selsatec ui文件名\nselsatec_ui=selsatec.ui.js\n#默认的前台页面风格\nstyle=default/selsatec.ui.css\n#默认的前台页面主题\ntheme=frame\n\n\n#上传文件服务器地址，如果没有，则为本系统自带的文件上传服务\n#upload.url=\n#阿明开发的lazy3q多文件上传以及图像裁切flash组件地址,如果没有，则为本地\n#lz.flash.url=\n\n#键值缓存数据存储路径\nkv.cache.path=\n#键值缓存数据的对象、标识名称列表\nkv.cache.flags=\n#缓存对象列表\nmemcache=\n"
                );
        this.complete(project, m);
    }
}
