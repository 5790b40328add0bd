/*
 * Spring bean implementing the domain management interface; with no fields, @AllArgsConstructor
 * yields a no-argument constructor.
 */
package com.zennerix.foundation.base.domain.impl;

import com.zennerix.foundation.base.domain.DomainManageService;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;

@AllArgsConstructor
@Service
public class DomainManageServiceImpl implements DomainManageService {
}
