/*
 * Checks installer and uninstaller scripts one at a time: each test names a script by number and
 * passes host arguments, where name=value sets an installer variable, compiler:name=value sets a
 * compiler variable, component:ID selects a component and -q marks the run unattended. The host
 * loads that state, calls the script once, and the test asserts on the returned value or on
 * variables the script set. runOn also swaps the os.name property, which the platform-dependent
 * defaults read.
 */
package com.install4j.script;

import com.inmon.installer.InstallerHost;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class InstallerScriptsTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * A fresh host per call keeps variables, selected components and the unattended flag from
   * carrying over between assertions.
   */
  private static Object run(String... args) throws Exception {
    return new InstallerHost().run(args);
  }

  /**
   * Changes os.name only for one script call and restores it in finally, even when the script
   * throws, so later tests see the JVM's own value.
   */
  private static Object runOn(String osName, String... args) throws Exception {
    String saved = System.getProperty("os.name");
    System.setProperty("os.name", osName);
    try {
      return run(args);
    } finally {
      System.setProperty("os.name", saved);
    }
  }

  @Test
  public void defaultDataDirectoryDependsOnPlatform() throws Exception {
    assertEquals("/var/local/sflowtrend-pro", runOn("Linux", "46"));
    // The Windows case passes sys.programDataDir, and its value is the prefix of the expected
    // path.
    assertEquals("C:\\ProgramData\\InMon\\sFlowTrend-Pro",
        runOn("Windows 10", "46", "sys.programDataDir=C:\\ProgramData"));
    assertEquals("/Library/Application Support/InMon/sFlowTrend-Pro", runOn("Mac OS X", "46"));
  }

  @Test
  public void updateScreenIsSkippedOnceUpdateIsConfirmed() throws Exception {
    assertEquals(true, run("47"));
    assertEquals(false, run("47", "sys.confirmedUpdateInstallation=true"));
  }

  @Test
  public void serverConditionsFollowServerComponent() throws Exception {
    // Scripts 48 and 51 are true only when component 3346 is selected; with no component given,
    // isSelected answers false.
    assertEquals(true, run("48", "component:3346"));
    assertEquals(false, run("48", "component:3347"));
    assertEquals(true, run("51", "component:3346"));
    assertEquals(false, run("51"));
  }

  @Test
  public void dataDirectoryMustDifferFromInstallationDirectory() throws Exception {
    // the refusals' messages go to the console's own stdout (FileDescriptor.out), not to System.out
    String name = "compiler:sys.fullName=sFlowTrend-Pro";
    // True only when both directories are set and differ; equal paths, or no sys.installationDir
    // at all, give false.
    assertEquals(true, run("49", name, "sys.installationDir=/opt/sft", "sflowtrend.homedir=/var/sft"));
    assertEquals(false, run("49", name, "sys.installationDir=/opt/sft", "sflowtrend.homedir=/opt/sft"));
    assertEquals(false, run("49", name, "sflowtrend.homedir=/var/sft"));
  }

  @Test
  public void serverActionsAreSplitByPlatform() throws Exception {
    // Script 54 is true on linux and unix and 53 on other platforms such as windows and macos;
    // both are false when component 3346 is not selected.
    for (String platform : new String[] {"linux", "unix"}) {
      assertEquals(true, run("54", "component:3346", "compiler:sys.platform=" + platform));
      assertEquals(false, run("53", "component:3346", "compiler:sys.platform=" + platform));
    }
    assertEquals(false, run("54", "component:3346", "compiler:sys.platform=windows"));
    assertEquals(true, run("53", "component:3346", "compiler:sys.platform=macos"));
    assertEquals(false, run("54", "compiler:sys.platform=linux"));
    assertEquals(false, run("53", "compiler:sys.platform=windows"));
  }

  @Test
  public void launcherNameNamesLocalOrRemoteClient() throws Exception {
    // Script 55 returns null and reports through launcherName, so the host is kept to read its
    // variables; a new host follows because selected components would otherwise accumulate.
    InstallerHost host = new InstallerHost();
    assertNull(host.run("55", "component:3346"));
    assertEquals("sFlowTrend-Pro local client", host.variables.get("launcherName"));
    host = new InstallerHost();
    host.run("55", "component:3347");
    assertEquals("sFlowTrend-Pro remote client", host.variables.get("launcherName"));
  }

  @Test
  public void launcherStartsOnlyWhenAskedAndAttended() throws Exception {
    String ask = "executeLauncherAction=true";
    // Local scripts need executeLauncherAction=true, component 3346 and an attended run; -q or a
    // false flag gives false.
    for (String local : new String[] {"56", "58"}) {
      assertEquals(true, run(local, ask, "component:3346"));
      assertEquals(false, run(local, ask, "component:3347"));
      assertEquals(false, run(local, ask, "component:3346", "-q"));
      assertEquals(false, run(local, "executeLauncherAction=false", "component:3346"));
    }
    // Remote scripts need component 3347 alone: selecting 3346 as well gives false.
    for (String remote : new String[] {"57", "59"}) {
      assertEquals(true, run(remote, ask, "component:3347"));
      assertEquals(false, run(remote, ask, "component:3346", "component:3347"));
      assertEquals(false, run(remote, ask, "component:3347", "-q"));
    }
  }

  @Test
  public void uninstallerReadsDataDirectoryFromConfig() throws Exception {
    // Script 60 returns null until config.prp exists, then the homedir value read from it;
    // ISO-8859-1 is the encoding Java properties files are read in.
    File installDir = folder.newFolder();
    String dirArg = "sys.installationDir=" + installDir;
    assertNull(run("60", dirArg));
    Files.write(new File(installDir, "config.prp").toPath(),
        "com.inmon.sflowtrend.homedir=/var/local/sflowtrend-pro\n".getBytes("ISO-8859-1"));
    assertEquals("/var/local/sflowtrend-pro", run("60", dirArg));
  }

  @Test
  public void uninstallerDataDirectoryScreenNeedsDataDirectory() throws Exception {
    // Script 61 is true only when sflowtrend.homedir is set.
    assertEquals(true, run("61", "sflowtrend.homedir=/var/local/sflowtrend-pro"));
    assertEquals(false, run("61"));
  }

  @Test
  public void uninstallerUnixActionOnlyOnLinuxOrUnix() throws Exception {
    // Script 62 is true for linux and unix and false for windows.
    assertEquals(true, run("62", "compiler:sys.platform=linux"));
    assertEquals(true, run("62", "compiler:sys.platform=unix"));
    assertEquals(false, run("62", "compiler:sys.platform=windows"));
  }
}
