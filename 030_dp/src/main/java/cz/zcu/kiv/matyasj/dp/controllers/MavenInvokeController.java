package cz.zcu.kiv.matyasj.dp.controllers;

/**
 * An interface defining the operations for controller for invoking Maven tool of application.
 */
public interface MavenInvokeController {

  /**
   * Show correct information dialogue informing user that the invoking of Maven was successful.
   *
   * @param title   a title of dialog window
   * @param header  a header of dialog window
   * @param content a content of dialog window
   */
  void mavenTaskSuccess(String title, String header, String content);

  /**
   * Show warning dialogue informing user that the invoking of Maven was fail.
   *
   * @param title   a title of dialog window
   * @param header  a header of dialog window
   * @param content a content of dialog window
   */
  void mavenTaskFail(String title, String header, String content);
}
