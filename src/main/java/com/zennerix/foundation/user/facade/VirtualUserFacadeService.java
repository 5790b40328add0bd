package com.zennerix.foundation.user.facade;

import com.zennerix.foundation.user.facade.dto.VirtualUserDTO;
import com.zennerix.foundation.user.facade.param.VirtualUserQueryParam;

import java.util.List;

/**
 * 虚拟用户对接的服务类
 */
public interface VirtualUserFacadeService {


    /**
     * 获取随机的虚拟用户
     * @param queryParam
     * @return
     */
    List<VirtualUserDTO> getRandom(VirtualUserQueryParam queryParam);

    /**
     * 获取一个随机的虚拟用户信息
     * @param queryParam
     * @return
     */
    VirtualUserDTO getRandomOne(VirtualUserQueryParam queryParam);

    /**
     * 获取某个指定的虚拟用户
     * @param id
     * @return
     */
    VirtualUserDTO get(Long id);
}
