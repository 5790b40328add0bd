CREATE TABLE IF NOT EXISTS t_app_client_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_key VARCHAR(64) NOT NULL,
    app_name VARCHAR(128),
    mobile_type INT,
    linker VARCHAR(64),
    phone VARCHAR(32),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    modify_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    enable INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS t_app_client_channel_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    mobile_type INT,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128),
    linker VARCHAR(64),
    phone VARCHAR(32),
    type INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    modify_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    enable INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS t_app_client_version_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_id BIGINT NOT NULL,
    channel_ids VARCHAR(512),
    version VARCHAR(32) NOT NULL,
    title VARCHAR(128),
    content TEXT,
    download_link VARCHAR(512),
    is_force INT NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 0,
    enable INT NOT NULL DEFAULT 1,
    force_version VARCHAR(32),
    extend_operate VARCHAR(512),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    modify_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS t_base_domain_publish (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    src_app VARCHAR(64),
    scene VARCHAR(32) NOT NULL,
    view_scene VARCHAR(32),
    final_domain VARCHAR(256) NOT NULL,
    enable INT NOT NULL DEFAULT 1
);

CREATE TABLE IF NOT EXISTS t_common_equipment (
    id BIGINT PRIMARY KEY,
    src_app VARCHAR(64),
    platform INT,
    phone_brand VARCHAR(64),
    phone_model VARCHAR(64),
    imei VARCHAR(64),
    imei_md5 CHAR(32),
    android_id VARCHAR(64),
    android_id_md5 CHAR(32),
    oaid VARCHAR(128),
    oaid_md5 CHAR(32),
    mac VARCHAR(64),
    mac_md5 CHAR(32),
    idfa VARCHAR(64),
    idfa_md5 CHAR(32),
    ios_id VARCHAR(64),
    ios_id_md5 CHAR(32),
    create_time DATETIME,
    modify_time DATETIME
);

CREATE TABLE IF NOT EXISTS t_common_equipment_app (
    id BIGINT PRIMARY KEY,
    equipment_id BIGINT NOT NULL,
    package_name VARCHAR(256),
    app_name VARCHAR(256),
    KEY idx_equipment_id (equipment_id)
);

CREATE TABLE IF NOT EXISTS t_common_point (
    id BIGINT PRIMARY KEY,
    e VARCHAR(128),
    ev VARCHAR(512),
    v VARCHAR(32),
    dtype VARCHAR(32),
    ts VARCHAR(32),
    ip VARCHAR(64),
    data TEXT,
    user_id BIGINT
);

CREATE TABLE IF NOT EXISTS t_thirdparty_advert_click_history (
    id BIGINT PRIMARY KEY,
    equipment_id BIGINT NOT NULL,
    type VARCHAR(32) NOT NULL,
    src_app VARCHAR(64),
    callback_url VARCHAR(1024),
    ip VARCHAR(64),
    ts VARCHAR(32),
    create_time DATETIME,
    effect_time DATETIME,
    KEY idx_equipment_id (equipment_id)
);
