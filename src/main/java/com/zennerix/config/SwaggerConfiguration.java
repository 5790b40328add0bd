/*
 * Spring configuration that registers one Springfox Swagger 2 documentation group, shown through
 * the bootstrap UI, covering every request handler in a single base package. The docket is
 * described by an ApiInfo, limited to that package, and then passed through a shared helper before
 * being returned as a bean.
 */
package com.zennerix.config;

import com.github.xiaoymin.swaggerbootstrapui.annotations.EnableSwaggerBootstrapUI;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Swagger 可视化文档接口生成配置
 *
 */
@Configuration
@EnableSwagger2
@EnableSwaggerBootstrapUI
public class SwaggerConfiguration {

    /**
     * Taken from the swagger.api.version property, falling back to 1.1.0 when it is not set.
     */
    @Value("${swagger.api.version:1.1.0}")
    private String version;

    @Bean
    public Docket baseApiDocket() {
        // The same string serves as both the document title and the group name.
        String groupName = "2.广告信息接口";
        ApiInfo apiInfo = new ApiInfoBuilder()
                .title(groupName)
                .contact(new Contact("developer", "", "developer@company.example"))
                .version(version)
                .build();

        // Only handlers in the given base package are included, with no path filtering.
        return commonSetting(new Docket(DocumentationType.SWAGGER_2)
                .apiInfo(apiInfo).groupName(groupName)
                .select()
                .apis(RequestHandlerSelectors.basePackage("com.zennerix.foundation.config.advert.thirdparty.api"))
                .paths(PathSelectors.any()).build()
        );
    }

    /**
     * Runs on the built docket, so the setting applies to every API the group selects.
     */
    private Docket commonSetting(Docket docket) {
        // Stops Springfox adding its default response messages, so only the responses the handlers
        // declare are listed.
        return docket.useDefaultResponseMessages(false);
    }
}
