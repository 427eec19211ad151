package cz.zcu.kiv.matyasj.dp.controllers;

import cz.zcu.kiv.matyasj.dp.domain.catalog.BeanVersion;

import java.util.List;

/**
 * An interface defining the operations for controller for injecting bugs and errors of application.
 */
public interface InjectController {

  /**
   * Show correct information dialogue informing user that the injection of bugs was successful.
   *
   * @param title        a title of dialog window
   * @param header       a header of dialog window
   * @param content      a content of dialog window
   * @param listOfFoundBeans a list of bean versions which can be injected
   */
  void injectTaskSuccess(String title, String header, String content, List<BeanVersion> listOfFoundBeans);

  /**
   * Show warning dialogue informing user that the injection of bugs was fail.
   *
   * @param title        a title of dialog window
   * @param header       a header of dialog window
   */
  void injectTaskFail(String title, String header);
}
