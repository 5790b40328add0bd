/*
 * Resolves base URLs for domain scenes from the list cached by DomainCache. Most lookups scan that
 * list in order and return the finalDomain of the first entry whose scene equals the enum name,
 * ignoring case, while getBizDomain picks a random entry among its matches. When nothing matches,
 * the methods log an error and return an empty string rather than null, so callers that append a
 * path still get a string. The BaseUrl methods of the facade delegate to the ApiUrl methods or to
 * getBizDomain.
 */
package com.zennerix.foundation.base.domain.impl;

import com.zennerix.foundation.base.cache.DomainCache;
import com.zennerix.foundation.base.facade.enums.DomainSceneEnum;
import com.zennerix.foundation.base.facade.enums.DomainViewSceneEnum;
import com.zennerix.foundation.base.facade.param.DomainFetchParam;
import com.zennerix.foundation.base.facade.service.DomainFacadeService;
import com.zennerix.foundation.base.vo.DomainInfoVo;
import com.zennerix.newidea.component.tools.RandomUtils;
import com.zennerix.newidea.component.tools.StringUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.dubbo.config.annotation.DubboService;

/**
 * <p>
 * 域名操作接口实现
 * </p>
 *
 */
@DubboService(version = "1.0.0", protocol = "dubbo")
@Slf4j
public class DomainFacadeServiceImpl implements DomainFacadeService {
    @Resource
    private DomainCache domainCache;

    /**
     * Returns the first SERVER_HOST domain whatever app it belongs to, so list order decides when
     * several exist.
     */
    public String getServerApiUrl() {
        for (DomainInfoVo domainInfoVo : domainCache.getAllAvailableDomain()) {
            if(DomainSceneEnum.SERVER_HOST.name().equalsIgnoreCase(domainInfoVo.getScene())){
                return domainInfoVo.getFinalDomain();
            }
        }
        log.error("未配置[{}]服务API的根地址，请最少配置一个可用的域名", DomainSceneEnum.SERVER_HOST);
        return "";
    }

    /**
     * Makes two passes over the same list: first for a SERVER_HOST entry that belongs to srcApp,
     * then for any SERVER_HOST entry, so an app without its own domain falls back to a shared one.
     */
    public String getServerApiUrl(String srcApp) {
        List<DomainInfoVo> allAvailableDomain = domainCache.getAllAvailableDomain();
        for (DomainInfoVo domainInfoVo : allAvailableDomain) {
            if(DomainSceneEnum.SERVER_HOST.name().equalsIgnoreCase(domainInfoVo.getScene())
                    &&  StringUtils.equals(srcApp, domainInfoVo.getSrcApp())){

                return domainInfoVo.getFinalDomain();
            }
        }
        log.info("未找到[{}]对应的精准域名，尝试采用通用的服务域名", srcApp);
        for (DomainInfoVo domainInfoVo : allAvailableDomain) {
            if(DomainSceneEnum.SERVER_HOST.name().equalsIgnoreCase(domainInfoVo.getScene())){
                return domainInfoVo.getFinalDomain();
            }
        }
        log.error("未配置[{}]服务API的根地址，请最少配置一个可用的域名", DomainSceneEnum.SERVER_HOST);
        return "";
    }

    /**
     * 获取第三方服务接口域名
     * @return url
     */
    public String getThirdPartyApiUrl() {
        for (DomainInfoVo domainInfoVo : domainCache.getAllAvailableDomain()) {
            if(DomainSceneEnum.THIRD_PARTY_HOST.name().equalsIgnoreCase(domainInfoVo.getScene())){
                return domainInfoVo.getFinalDomain();
            }
        }
        log.error("未配置[{}]第三方服务API的根地址，请最少配置一个可用的域名", DomainSceneEnum.THIRD_PARTY_HOST);
        return "";
    }

    /**
     * 获取服务短链接域名
     * @return url
     */
    @Override
    public String getShortDomain() {
        for (DomainInfoVo domainInfoVo : domainCache.getAllAvailableDomain()) {
            if(DomainSceneEnum.SHORT.name().equalsIgnoreCase(domainInfoVo.getScene())){
                return domainInfoVo.getFinalDomain();
            }
        }
        log.error("未配置[{}]短链服务API的根地址，请最少配置一个可用的域名", DomainSceneEnum.SHORT);
        return "";
    }

    /**
     * 获取运营服务接口域名
     * @return url
     */
    public String getManageApiUrl() {
        for (DomainInfoVo domainInfoVo : domainCache.getAllAvailableDomain()) {
            if(DomainSceneEnum.MANAGE_HOST.name().equalsIgnoreCase(domainInfoVo.getScene())){
                return domainInfoVo.getFinalDomain();
            }
        }
        log.error("未配置[{}]运营服务API的根地址，请最少配置一个可用的域名", DomainSceneEnum.MANAGE_HOST);
        return "";
    }

    /**
     * 获取应用在指定业务场景下的域名
     * @param srcApp
     * @param scene
     * @return url
     */
    public String getBizDomain(String srcApp, String scene) {
        // 从匹配应用（或未指定应用）且场景一致的域名中随机取出一条作为域名
        List<DomainInfoVo> matchDomainList = domainCache.getAllAvailableDomain().stream()
                .filter(domainInfo->{
                    // An entry qualifies when it names srcApp or names no app at all; e.g. for
                    // srcApp 'a' and scene 'S', entries (a, S) and (null, S) both match while (b,
                    // S) does not.
                    if( StringUtils.equals(domainInfo.getSrcApp(), srcApp)
                            || domainInfo.getSrcApp() == null){
                        return StringUtils.equals(scene, domainInfo.getScene());
                    }
                    return false;
                })
                .collect(Collectors.toList());

        // Returning here also keeps the random index below from being drawn over a size of zero.
        if(matchDomainList.size() == 0){
            log.error("未配置[{}]-[{}]对应的域名，请进行配置", srcApp, scene);
            return "";
        }
        // A random pick spreads callers across every domain configured for the app and scene
        // instead of always using the first.
        return matchDomainList.get(RandomUtils.nextInt(0, matchDomainList.size())).getFinalDomain();
    }

    @Override
    public String getShortLinkBaseUrl() {
        return getShortDomain();
    }

    @Override
    public String getServerHostBaseUrl() {
        return getServerApiUrl();
    }

    @Override
    public String getThirdPartyHostBaseUrl() {
        return getThirdPartyApiUrl();
    }

    @Override
    public String getManageHostBaseUrl() {
        return getManageApiUrl();
    }

    /**
     * The INNER_H5 domain followed by the path; only the path when no domain is configured.
     */
    @Override
    public String getInnerH5BaseUrl(String path) {
        // Passing null as the view scene accepts INNER_H5 entries of any view scene.
        return getBaseUrlByDomainViewScene(DomainSceneEnum.INNER_H5, null) + path;
    }

    @Override
    public String getBaseUrlInfo(DomainFetchParam param) {
        // Goes through getBizDomain, so the same app-or-shared matching and random pick apply.
        return getBizDomain(param.getSrcApp(), param.getScene());
    }

    /**
     * The first domain of the scene and view scene; a null view scene matches any.
     */
    @Override
    public String getBaseUrlByDomainViewScene(DomainSceneEnum domainScene, DomainViewSceneEnum domainViewScene) {
        for (DomainInfoVo domainInfoVo : domainCache.getAllAvailableDomain()) {
            if (domainScene.name().equalsIgnoreCase(domainInfoVo.getScene())
                    && (domainViewScene == null || domainViewScene.name().equalsIgnoreCase(domainInfoVo.getViewScene()))) {
                // The first match in list order wins when several entries share the scene and view
                // scene.
                return domainInfoVo.getFinalDomain();
            }
        }
        log.error("未配置[{}]-[{}]对应的域名，请进行配置", domainScene, domainViewScene);
        return "";
    }
}
