#!/usr/bin/env bash
# Starts the app as a user would: the server replacement of stubs/ on loopback, then the app
# under Robolectric (Application, then the launcher activity); prints what its first screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests test-compile
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  com.ralledor.number.tracker.StartApp
