#!/bin/bash
# Starts the program: builds it, starts the stand-in API server (stubs/java/server) on 127.0.0.1,
# then runs the app under Robolectric through its manifest, reading commands from standard input
# (or from the file given as $1): show | tap ID-or-text | pull ID | type ID text | back | shake | start | open ACTIVITY | link URL | sms TEXT | wait MILLIS | quit.
set -euo pipefail
cd "$(dirname "$0")/.."
port="${MCV_PORT:-8080}"
b="${BUILD_DIR:-target}"; mkdir -p "$b"
mvn -B -q -ntp -DskipTests -DbuildDir="$(readlink -f "$b")" test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$b/cp.txt" >&2
cp="$b/test-classes:$b/classes:$(cat "$b/cp.txt")"
# The server reads its settings from the environment too, e.g. MCV_MIN_VERSION=42 (the lowest app version: the forced update).
java -cp "$b/classes:$(cat "$b/cp.txt")" server.ApiServer "$port" > "$b/server.log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do grep -q "listening" "$b/server.log" 2>/dev/null && break; sleep 0.1; done
echo "stand-in API server on 127.0.0.1:$port (its output, with the SMS codes, in $b/server.log)" >&2
input="${1:-/dev/stdin}"
# The Robolectric device is a plain, unrooted phone: the host's own su is kept off the app's PATH.
env PATH=/nonexistent "$(readlink -f "$(which java)")" -cp "$cp" -Drobolectric.usePreinstrumentedJars=false \
  -Djava.library.path="$b/native" -Dmcv.baseUrl="http://127.0.0.1:$port/" launcher.Launcher < "$input"
