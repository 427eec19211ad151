package cz.zcu.kiv.comav.loaders.sofa2.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.objectweb.dsrg.sofa.repository.RepositoryAgent;
import org.objectweb.dsrg.sofa.repository.RepositoryFacade;
import org.objectweb.dsrg.sofa.repository.model.VersionedEntity;

/**
 * Provides an inputStream to read from the repository.
 * This class uses a http connection to get the inputStream and therefore is able to read
 * any resource supported by the repository (componentType, assembly, meta information, versions)
 * 
 */
public class Sofa2RepositoryInputStream extends InputStream {

	private static final Logger logger = Logger.getLogger(Sofa2RepositoryInputStream.class);
	
	public static final String VERSION = "version";
	public static final String TAG = "tag";
	public static final String ERROR_MESSAGE_PREFIX = "SOFA_ERROR_";

    /**
     * These are the authorities used in SOFA repository for internal data content, such as SOFA config file.
     * Based on the type of request the request URI has to be formed differently.
     * These are constants representing the authorities.
     */
    public static final String AUTHORITY_INTERNAL = "internal";
    public static final String AUTHORITY_META = "meta";
    public static final String AUTHORITY_DATA = "data";

    /**
     * Resolver of tags and a map for each of the internal data authorities
     * to the file extension.
     */
    private static RepositoryFacade tagResolver;
    private static Map<String, String> authorityToExtensionMap;
    
    /**
     * Create a look-up table between the authority of the SOFA URI and the corresponding extension.
     */
    static {
    	try {
    		tagResolver = RepositoryAgent.init().getFacade();
    	} catch (Exception e) {
    		// it's possible that the SOFA configuration file was malformed
			throw new RuntimeException("Unable to get repository facade for Sofa URI conversion helper.", e);
    	}
    	
        authorityToExtensionMap = new HashMap<String, String>();
        authorityToExtensionMap.put(AUTHORITY_INTERNAL, "xml");
        authorityToExtensionMap.put(AUTHORITY_META, "xml");
        authorityToExtensionMap.put(AUTHORITY_DATA, "jar");
    }
	
	protected InputStream is = null;
	
	/**
	 * 
	 * @param repository - repository to be queried
	 * @param fileName - name to retrieve from the repository
	 * @throws IOException if it is unable to open connection to the repository or the file fails
	 */
    public Sofa2RepositoryInputStream(URI repository, URI fileName) throws IOException {
    	try {
        	URI uri = convertSofaURIToRequestURI(repository, fileName);
        	logger.trace("Getting URL: " + uri);
        	URLConnection con = uri.toURL().openConnection();
    		if (con instanceof HttpURLConnection) {
    			handleError((HttpURLConnection) con);
    		}
    		is = con.getInputStream();
    	} catch (URISyntaxException e) {
    		logger.error("URI syntax error: ", e);
    		throw new IOException(e);
    	} catch (FileNotFoundException e) {
    		logger.error("File not found: ", e);
    		throw e;
    	}
    }
    
    /**
     * Perform handling of any errors in the HTTP request. 
     * @param con connection to be checked for errors.
     * @throws IOException if I/O error occurred
     */
    protected void handleError(HttpURLConnection con) throws IOException {
		int result = con.getResponseCode();
		if (result != HttpURLConnection.HTTP_OK) {
			if (result == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new FileNotFoundException(getSofaErrorTextFromBody(con.getErrorStream()));
			} else {
				// other error message
				throw new IOException("HTTP GET method failed. Error: " + result);
			}
		}
    }
    
    /**
     * Search the output text for a string 'SOFA_ERROR_' and return the message from there.
     * @param is InputStream of the http body of the 404 error page.
     * @return text starting with 'SOFA_ERROR_' till the end of that line, or an empty string if not found.
     * @throws IOException if an error occurred while reading from the inputStream is
     */
    private String getSofaErrorTextFromBody(InputStream is) throws IOException {
    	BufferedReader br = new BufferedReader(new InputStreamReader(is));
    	String line = null;
    	// read the lines, trying to find the error message
    	while ((line = br.readLine()) != null) {
    		if (line.contains(Sofa2RepositoryInputStream.ERROR_MESSAGE_PREFIX)) {
    			br.close();
    			int i = line.indexOf(Sofa2RepositoryInputStream.ERROR_MESSAGE_PREFIX);
    			return line.substring(i);
    		}
    	}
    	return "";
    }

    @Override
	public int read() throws IOException {
    	if (is == null) {
    		throw new IOException("Stream is not opened.");
    	}
		return is.read();
	}
	
	@Override
	public int available() throws IOException {
    	if (is == null) {
    		throw new IOException("Stream is not opened.");
    	}
		return is.available();
	}
	
	@Override
	public int read(byte[] b) throws IOException {
    	if (is == null) {
    		throw new IOException("Stream is not opened.");
    	}
		return is.read(b);
	}
	
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
    	if (is == null) {
    		throw new IOException("Stream is not opened.");
    	}
		return is.read(b, off, len);
	}
	
	@Override
	public long skip(long n) throws IOException {
    	if (is == null) {
    		throw new IOException("Stream is not opened.");
    	}
		return is.skip(n);
	}
	
	@Override
	public synchronized void mark(int readlimit) {
    	if (is != null) {
    		is.mark(readlimit);
    	}
	}
	
	@Override
	public boolean markSupported() {
    	if (is == null) {
    		return false;
    	}
		return is.markSupported();
	}
	
	@Override
	public synchronized void reset() throws IOException {
    	if (is == null) {
    		throw new IOException("Stream is not opened.");
    	}
		is.reset();
	}

    @Override
    public void close() throws IOException {
    	if (is != null) {
    		super.close();
    		is.close();
    		is = null;
    	}
    }
    
    /**
     * Retrieve the name of the entity which is being requested. It doesn't matter which type of
     * entity it is. The leading '/' of the path is dropped and the remaining '/' are
     * replaced with '.'.
     * 
     * @param uri SOFA URI
     * @return name of the sofa entity 
     */
	private static String getEntityNameFromSofaURI(URI uri) {
    	String path = uri.getPath();
    	String entity = path.substring(1).replace('/', '.');
    	return entity;
	}

    /**
     * Convert traditional SOFA Uri to URI for request on repository client.
     * 
     * @param repository	a repository to be queried
     * @param uri a traditional SOFA URI
     * @return Request URI which can be used for GET on HTTP request.
     * @throws URISyntaxException if the URI cannot be created.
     */
    protected URI convertSofaURIToRequestURI(URI repository, URI uri) throws URISyntaxException {
        StringBuffer sb = new StringBuffer();
        sb.append(repository.toString());
        sb.append('/');
        sb.append(uri.getAuthority());
        if (uri.getPath() != null) {
        	sb.append(uri.getPath());
        }

        Map<String, String> params = parseQueryString(uri.getQuery());
        // hack for data request
        if (Sofa2RepositoryInputStream.AUTHORITY_DATA.equalsIgnoreCase(uri.getAuthority())) {
        	if (!params.containsKey("data.stream")) {
        		params.put("data.stream", "original");
        	}
        }
        
        // find the version, if tags used, resolve them
        String version = null;
        String dataStream = null;
        if (uri.getQuery() != null) {
        	// handle tags
        	if (params.containsKey(Sofa2RepositoryInputStream.TAG)) {
        		// decode the tag
        		VersionedEntity ve = tagResolver.lookupEntityByTag(getEntityNameFromSofaURI(uri), params.get(Sofa2RepositoryInputStream.TAG));
        		if (ve == null) {
        			throw new IllegalArgumentException("Tag in URI " + uri + " does not refer to any object!");
        		}
        		// make sure the tree is consistent
        		if (params.containsKey(Sofa2RepositoryInputStream.VERSION)) {
        			if (!params.get(Sofa2RepositoryInputStream.VERSION).equals(ve.getVersion().getVersion())) {
        				throw new IllegalArgumentException("Tag and version queries in URI " + uri + " refer to different objects!");
        			}
        		}
        		// substitute the tag with the version of the resolved object
        		params.remove(Sofa2RepositoryInputStream.VERSION);
        		version = ve.getVersion().getVersion();
        		params.remove(Sofa2RepositoryInputStream.TAG);
        	}
        	// handle a version of the object
            if (params.containsKey(Sofa2RepositoryInputStream.VERSION)) {
                version = params.get(Sofa2RepositoryInputStream.VERSION);
                params.remove(Sofa2RepositoryInputStream.VERSION);
            }
            if (version == null) {
    			throw new IllegalArgumentException("URI " + uri + " does not contain valid version or tag query.");
            }
            sb.append("/v");
            sb.append(version);
            // add the data.stream property
            dataStream = params.get("data.stream");
            if (dataStream != null) {
            	sb.append(".");
            	sb.append(dataStream);
            	params.remove("data.stream");
            }
        }
		
        // add the extension based on the authority
        if (version != null) {
	        String ext = authorityToExtensionMap.get(uri.getAuthority());
	        if (ext != null && ext.length() != 0) {
	        	sb.append(".");
	        	sb.append(ext);
	        }
        }
        
        // construct a query from HashMap
        if (!params.isEmpty()) {
            sb.append("?");
            StringBuffer queryTemp = new StringBuffer();
            Iterator<String> paramIterator = params.keySet().iterator();
            while (paramIterator.hasNext()) {
                String paramName = paramIterator.next();
                String paramValue = params.get(paramName);
                queryTemp.append("&");
                queryTemp.append(paramName);
                queryTemp.append('=');
                queryTemp.append(paramValue);
            }
            queryTemp.deleteCharAt(0);
            sb.append(queryTemp);
        }
        String requestURI = sb.toString();
        return new URI(requestURI);
    }

    /**
     * Based on a query string in URI (uri.getQuery()) return a map with parameters
     * @param query SOFA query string, from URI.getQuery
     * @return Map a map of parameters and belonging values contained in the string
     * @throws IllegalArgumentException if there was a format error
     * @see URI
     */
	public static Map<String, String> parseQueryString(String query) throws IllegalArgumentException {
		Map<String,String> params = new HashMap<String,String>();
		if (query == null) {
			return params;
		}
		String[] pairs = query.split("&");
		for (int i = 0; i < pairs.length; i++) {
			String[] param = pairs[i].split("=");
			if (param.length > 2) {
				throw new IllegalArgumentException("Invalid query parameter. Cannot contain more then one '='.");
			}
			if (params.containsKey(param[0])) {
                throw new IllegalArgumentException("Duplicate parameter name in query.");
            }
			if (param.length == 1) {
				params.put(param[0], null);
			} else {
				params.put(param[0], param[1]);				
			}
		}
		return params;
	}

	
}
