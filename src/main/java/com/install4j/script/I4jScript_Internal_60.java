/*
 * Reads config.prp from the installation directory as a Properties file and returns its
 * com.inmon.sflowtrend.homedir value. Any failure along the way yields null instead.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class I4jScript_Internal_60 extends Script {
  private static final long serialVersionUID = 1L;

  private Object eval(UninstallerContext context, UninstallAction action) throws Exception {
      FileInputStream in = null;
      try {
          // If sys.installationDir is null, toString throws; the catch block below turns that into
          // a null result.
          File configFile = new File(context.getVariable("sys.installationDir").toString(), "config.prp");
          in = new FileInputStream(configFile);
          Properties props = new Properties();
          props.load(in);

          // getProperty returns null when the key is absent, giving the same result as a missing
          // file.
          String homeDir = props.getProperty("com.inmon.sflowtrend.homedir");

          return homeDir;
      
      } catch (Exception exception) {
          // not an error, config.prp may not exist
          return null;

      } finally {
          // Close errors are swallowed so they never replace the value already chosen by the try
          // or catch block.
          if (in != null) {
              try {
                  in.close();
              } catch (Exception ex) { }
          }
      }
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval(
      (UninstallerContext) arguments[0],
      (UninstallAction)arguments[1]
    ));
  }
}
