#!/usr/bin/env bash
# Builds TopupDesk, starts the recharge service stand-in on 127.0.0.1:${TOPUP_PORT:-8731}
# and the program in MicroEmulator's window; the service stops when the window closes.
set -e
cd "$(dirname "$0")"
port=${TOPUP_PORT:-8731}
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp="target/classes:$(cat target/classpath.txt)"
java -cp target/classes TopupService "$port" stubs/accounts.txt &
service=$!
trap 'kill $service 2>/dev/null' EXIT
java -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort="$port" -Djavax.net.ssl.trustStore=target/topup-service.p12 \
  -Djavax.net.ssl.trustStorePassword=topup-service -Djavax.net.ssl.trustStoreType=PKCS12 \
  -cp "$cp" org.microemu.app.Main --appclassloader system mZPlus
