package cz.zcu.kiv.osgi.bundleTypes;

/**
 * No specific attributes of deployment package are needed so this definition is
 * only present for abstraction.
 * 
 */
public interface JOSGiDeploymentPackage extends JOSGiDeployable {

}
