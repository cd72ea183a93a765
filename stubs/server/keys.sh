#!/bin/sh
# Key store of the stand-in server (its certificate names every host in stubs/server/hosts) and the
# tests' trust store holding that certificate; made in target/server only when missing.
set -e
d=target/server
mkdir -p $d
san=$(grep -v '^#' "$(dirname "$0")/hosts" | awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}')
[ -f $d/server.p12 ] || keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server \
    -ext SAN=$san -storetype PKCS12 -keystore $d/server.p12 -storepass changeit -keypass changeit
[ -f $d/trust.p12 ] || keytool -exportcert -rfc -alias server -keystore $d/server.p12 -storepass changeit |
    keytool -importcert -noprompt -alias server -storetype PKCS12 -keystore $d/trust.p12 -storepass changeit
