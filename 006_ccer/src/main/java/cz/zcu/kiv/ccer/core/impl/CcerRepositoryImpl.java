/*
 * Declares CcerRepositoryImpl, implementing CcerRepository while adding no fields or methods.
 */
package cz.zcu.kiv.ccer.core.impl;

import cz.zcu.kiv.ccer.core.CcerRepository;

public class CcerRepositoryImpl implements CcerRepository {
}
