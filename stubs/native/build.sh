#!/bin/bash
# Builds the JNI stand-in of the native settings library into $1 (libnative-lib.so).
set -e
out="$1"; here="$(cd "$(dirname "$0")" && pwd)"
jh="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}"
[ "$out/libnative-lib.so" -nt "$here/native-lib.c" ] && exit 0
gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$out/libnative-lib.so" "$here/native-lib.c"
