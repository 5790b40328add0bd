/*
 * Domain management service interface that declares no operations.
 */
package com.zennerix.foundation.base.domain;

public interface DomainManageService {
}
