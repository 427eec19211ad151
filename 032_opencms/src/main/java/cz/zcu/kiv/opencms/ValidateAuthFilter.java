/*
 * Servlet filter that checks, for requests in an existing session, that the client's secure-token
 * cookie matches the token stored in the session. It repeats that check once a configured time has
 * passed. On HTTPS requests, validate compares the two tokens, records failures in the session and
 * reports the result in a cookie. doFilter then either passes the request on, ends a pending
 * validation round trip with a redirect back, or answers 403. On plain HTTP GETs past the timeout,
 * doFilter stores the requested URL and redirects to the validation URL, and session attributes
 * carry this state between requests.
 */
package cz.zcu.kiv.opencms;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.opencms.main.CmsLog;

public class ValidateAuthFilter  implements Filter {

    private static final Log LOG = CmsLog.getLog(ValidateAuthFilter.class);

 
    
    /**
     * Request cookie holding the client's copy of the secure token.
     */
    private static final String SECURE_TOKEN_COOKIE_NAME = "st"; 
    
    /**
     * Cookie that validate writes, holding the result code 0, 1 or 2.
     */
    private static final String VALIDATE_RESULT_COOKIE_NAME = "vr";

    
    /**
     * Session attribute with the server's token. When it is absent, validate skips the token
     * comparison.
     */
    private static final String SECURE_TOKEN_PROVIDED = "SECURE_TOKEN_PROVIDED";
    
    /**
     * Session attribute holding the time in milliseconds of the last validation, which decides
     * when the timeout redirect happens.
     */
    private static final String USER_VALIDATED = "USER_VALIDATED";
    
    private static final String USER_NAME = "USER_NAME";
    
    /**
     * Set to TRUE on a token mismatch and never cleared in this class, so every later match
     * reports VALIDATE_OK_PREV_FAULT.
     */
    private static final String VALIDATE_UNSUCCESSFUL = "VALIDATE_UNSUCCESSFUL";

    /**
     * TRUE from the redirect to the validation URL until a secure GET that validates ends the
     * round trip.
     */
    private static final String VALIDATION_LOOP = "VALIDATION_LOOP";

    /**
     * Full URL including query string to return to after validation. It is used once and then
     * reset to null.
     */
    private static final String AFTER_VAL_REDIRECT_URL = "AFTER_VAL_REDIRECT_URL";


    /**
     * validate returns one of these result codes, which is also written into the result cookie.
     * Both OK codes let the request through.
     */
    private static final int  VALIDATE_OK = 0;

    private static final int  VALIDATE_OK_PREV_FAULT = 1;

    private static final int  VALIDATE_FAULT = 2;

    /**
     * Timeout in milliseconds. These fields are static, so every instance shares the values from
     * the most recent init.
     */
    private static long deltaTime;
    
    private static String validationUrl;

    public void destroy() {
    }

    public void init(FilterConfig filterConfig) {
        try {
            // A missing parameter gives null, and Long.parseLong(null) throws
            // NumberFormatException. So a missing or non-numeric timeout falls back to 15000 ms.
            String timeout = filterConfig.getInitParameter("timeout");
            deltaTime = Long.parseLong(timeout);
        } catch (NumberFormatException e) {
            deltaTime = 15000;
        }
        validationUrl = filterConfig.getInitParameter("val-url");
    }

    public void doFilter(ServletRequest request, ServletResponse response,
        FilterChain chain) throws IOException, ServletException {

        HttpServletRequest req = (HttpServletRequest) request;
        HttpServletResponse resp = (HttpServletResponse) response;
        
        // Passing false creates no session. Without one there is no token or timestamp to check,
        // so the request passes unchanged.
        HttpSession session = req.getSession(false);
        boolean isGet = req.getMethod().equals("GET");
        
        // These headers are set before any branch, so every response, redirects and 403s included,
        // is marked as not cacheable.
        resp.addHeader("Pragma", "No-Cache");
        resp.addHeader("Cache-Control", "No-Cache");
        resp.addHeader("Expires", "-1");
        
        if (session == null) {
            chain.doFilter(request, response);
            return;
        }


        // Null or 0 means no validation time is recorded, which turns off the timeout redirect
        // below.
        Long timeLoggedIn = (Long) session.getAttribute(USER_VALIDATED);
        
        if (request.isSecure()) {
            int result = validate(req, resp);

            if (result == VALIDATE_OK || result == VALIDATE_OK_PREV_FAULT) {
          
                // at the end of a validation round trip, return to the page that triggered it
                Boolean validating = (Boolean) session.getAttribute(VALIDATION_LOOP);
                // The request passes on unless a round trip is pending and this is a GET. A POST
                // leaves the loop flag set.
                if(null == validating || !validating || !isGet) {
                    chain.doFilter(request, response);
                } else {
                    // Clearing the flag stops the page redirected to from ending another round
                    // trip. The new timestamp restarts the timeout window.
                    session.setAttribute(VALIDATION_LOOP, Boolean.FALSE);
                    
                    session.setAttribute(USER_VALIDATED, new Long(System.currentTimeMillis()));

                    String redirectUrl = (String) session.getAttribute(AFTER_VAL_REDIRECT_URL);
                    session.setAttribute(AFTER_VAL_REDIRECT_URL, null);
                    resp.sendRedirect(redirectUrl);
                }
                
            } else {
                // A failed token check cancels any pending round trip and drops its return URL
                // before the request is refused.
                session.setAttribute(VALIDATION_LOOP, Boolean.FALSE);
                session.setAttribute(AFTER_VAL_REDIRECT_URL, null);
                resp.sendError(HttpServletResponse.SC_FORBIDDEN);
            }

        } else {

            // validation has expired: remember the requested page and send the user to the secure validation URL
            if( timeLoggedIn != null && timeLoggedIn != 0L && isGet &&
                    (System.currentTimeMillis() - timeLoggedIn) >= deltaTime) {
                // Only GETs are redirected. Example with timeout 15000 and timestamp 100000: a GET
                // at 115000 gives 15000 >= 15000 and redirects, while one at 114999 passes.
                session.setAttribute(VALIDATION_LOOP, Boolean.TRUE);
            
                StringBuffer buf = req.getRequestURL();
                String param = req.getQueryString();
                // The query string is added back with its separator, so the later redirect repeats
                // the original GET.
                if(param != null && param.length() != 0) {
		    buf.append("?");
                    buf.append(param);
                }
                session.setAttribute(AFTER_VAL_REDIRECT_URL, buf.toString());

                resp.sendRedirect(validationUrl);
	    } else {
              
                chain.doFilter(request, response);
           }

        }

    }

    /**
     * Checks the secure token for one request and returns a result code. Requests that are not
     * HTTPS, or have no session, get VALIDATE_OK and no cookie. Otherwise the result cookie is
     * always added, and a mismatch also flags the session.
     */
    public int validate(HttpServletRequest request,
        HttpServletResponse response) throws IOException {

        HttpSession session = request.getSession(false);

        if  (!request.isSecure() || session == null) {
            return VALIDATE_OK;
        }

        int validationResult = VALIDATE_FAULT;

        String clientSecureToken = null;
        Cookie[] cookies = request.getCookies();
        if(cookies != null) {
            // If several cookies carry the token name, the last one wins.
            for(int i = 0; i< cookies.length; i++) {
                Cookie cookie = cookies[i];
                if(cookie.getName().equals(SECURE_TOKEN_COOKIE_NAME)) {
                    clientSecureToken = cookie.getValue();
                }
            }
        }
        
        String serverSecureToken = (String) session.getAttribute(SECURE_TOKEN_PROVIDED);
        
        Boolean previousFault = (Boolean) session.getAttribute(VALIDATE_UNSUCCESSFUL);
        
        // A missing or different client token is a fault only when the session holds a token.
        // Without a server token the check falls through to the previous-fault test.
        if (serverSecureToken != null && (clientSecureToken == null || !clientSecureToken.equals(serverSecureToken)) ) {
            session.setAttribute(VALIDATE_UNSUCCESSFUL, Boolean.TRUE);
            validationResult = VALIDATE_FAULT;
            
            String userName = (String) session.getAttribute(USER_NAME);
            LOG.warn(Messages.get().getBundle().key(Messages.SECURE_LOGIN_VALIDATION_FAULT, 
                userName, request.getRemoteHost(), 
                request.getRequestURL()));

        } else if(previousFault != null && previousFault == Boolean.TRUE) {
            validationResult = VALIDATE_OK_PREV_FAULT;

            String userName = (String) session.getAttribute(USER_NAME);
            LOG.warn(Messages.get().getBundle().key(Messages.SECURE_LOGIN_VALIDATION_OK_PREV_FAULT,
                userName, request.getRemoteHost(),
                request.getRequestURL()));
        } else {
            validationResult = VALIDATE_OK;

            // The guard skips reading the session and formatting the message when info logging is
            // off.
            if (LOG.isInfoEnabled()) {
                String userName = (String) session.getAttribute(USER_NAME);
                LOG.info(Messages.get().getBundle().key(Messages.SECURE_LOGIN_VALIDATION_OK,
                    userName, request.getRemoteHost(),
                    request.getRequestURL()));
            }
        }

        // report the outcome to the client in a session cookie readable over plain HTTP too
        Cookie validateResultCookie = new Cookie(VALIDATE_RESULT_COOKIE_NAME, Integer.valueOf(validationResult).toString());
        // -1 keeps the cookie for the browser session only and never stores it on disk.
        validateResultCookie.setMaxAge(-1);
        validateResultCookie.setSecure(false);
        // Limiting the path to the web application's context path keeps the cookie within this
        // application.
        validateResultCookie.setPath(request.getContextPath());
        response.addCookie(validateResultCookie);

        return validationResult;
    }

}
