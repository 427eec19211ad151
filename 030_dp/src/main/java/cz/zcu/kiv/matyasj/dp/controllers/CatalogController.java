package cz.zcu.kiv.matyasj.dp.controllers;

/**
 * An interface defining the operations for controller for catalog of bean versions for application.
 */
public interface CatalogController {

  /**
   * Show warning dialogue informing user that the catalog is not valid.
   *
   * @param title   a title of dialog window
   * @param header  a header of dialog window
   * @param content a content of dialog window
   */
  void catalogIsNotValid(String title, String header, String content);

  /**
   * Show warning dialogue informing user that the catalog is not default catalog set.
   *
   * @param title   a title of dialog window
   * @param header  a header of dialog window
   * @param content a content of dialog window
   */
  void defaultCatalogIsNotSet(String title, String header, String content);
}
