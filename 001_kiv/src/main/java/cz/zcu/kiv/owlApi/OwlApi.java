/*
 * Declares one conversion that takes a path string and returns the result as an InputStream.
 */
package cz.zcu.kiv.owlApi;

import java.io.IOException;
import java.io.InputStream;

import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyStorageException;

public interface OwlApi {

    /**
     * Failures surface as I/O, ontology creation or ontology storage exceptions.
     */
    InputStream convertToSemanticStandard(String path) throws IOException, OWLOntologyCreationException, OWLOntologyStorageException;
}
