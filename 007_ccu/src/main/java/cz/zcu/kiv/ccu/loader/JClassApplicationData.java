package cz.zcu.kiv.ccu.loader;

import cz.zcu.kiv.jacc.javatypes.JClass;
import cz.zcu.kiv.jacc.loader.JClassBasicLoader;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * Umoznuje nacitat data do JACC API. Jedna se o zapouzdreni pro nacitani
 * trid.<br/>
 * Pomoci teto tridy se nacte trida a vsechny potrebne interface a predky do
 * kolekce JClass.</br>
 * 
 * 
 */
public interface JClassApplicationData {

	/**
	 * @param origin
	 *            = nazev metody nebo tridy, dle jejichz exportu se kontroluje
	 *            PIN
	 * @return seznam tid vsech typu (API i aplikacnich), ktere jsou potrebne pro
	 *         importy predanou tridu
	 */
	Set<JClass> getImportedClasses(String origin);

	/**
	 * @param className
	 *            = jmeno tridy v canonicalName tvaru
	 * @return seznam nalezenych trid, ktere se shoduji se zadanym jmenem (jedna
	 *         se o seznam, protoze trida muze byt vicekrat ve vice API
	 */
	List<JClass> getClasses(String className);

	/**
	 * Vraci vsechny nactene tridy, respektive jejich JACC reprezentace.
	 * 
	 * @param appFiles
	 *            muzeme znovu omezit, ze chceme znat jen tidy z vicedsl oce
	 *            aplikace nas
	 * @return seznam vsech znamych trid, nyni uz jen exportu nebo vsech trid
	 */
	List<JClass> getClasses(File... appFiles);

	Set<File> getFiles();

	JClassBasicLoader getParentLoader();

}
