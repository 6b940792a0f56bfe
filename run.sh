#!/usr/bin/env bash
# Builds TopupDesk and starts it in MicroEmulator's window.
set -e
cd "$(dirname "$0")"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp="target/classes:$(cat target/classpath.txt)"
java -cp "$cp" org.microemu.app.Main --appclassloader system mZPlus
