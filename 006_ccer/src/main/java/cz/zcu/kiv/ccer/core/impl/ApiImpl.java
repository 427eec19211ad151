/*
 * Declares ApiImpl, a class implementing Api that adds no fields or methods.
 */
package cz.zcu.kiv.ccer.core.impl;

import cz.zcu.kiv.ccer.core.Api;

public class ApiImpl implements Api {
}
