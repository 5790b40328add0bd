#!/usr/bin/env bash
# Installs (when missing) and starts the program's neighbours on this machine: MariaDB and Redis
# (and nc, to call the Dubbo services from a shell).
# Idempotent: safe to run again while they are running.
set -euo pipefail
if ! command -v mariadbd >/dev/null 2>&1 || ! command -v redis-server >/dev/null 2>&1 || ! command -v nc >/dev/null 2>&1; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q
  apt-get install -y -q mariadb-server redis-server netcat-openbsd
fi
service mariadb status >/dev/null 2>&1 || service mariadb start
redis-cli ping >/dev/null 2>&1 || service redis-server start
for i in $(seq 1 30); do
  mariadb -e 'select 1' >/dev/null 2>&1 && redis-cli ping >/dev/null 2>&1 && break
  sleep 1
done
# foundation is the program's database, foundation_test the one its tests empty and fill
mariadb -e "CREATE DATABASE IF NOT EXISTS foundation DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS foundation_test DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'foundation'@'localhost' IDENTIFIED BY 'foundation';
CREATE USER IF NOT EXISTS 'foundation'@'127.0.0.1' IDENTIFIED BY 'foundation';
GRANT ALL ON foundation.* TO 'foundation'@'localhost';
GRANT ALL ON foundation.* TO 'foundation'@'127.0.0.1';
GRANT ALL ON foundation_test.* TO 'foundation'@'localhost';
GRANT ALL ON foundation_test.* TO 'foundation'@'127.0.0.1';"
