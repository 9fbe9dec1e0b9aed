#!/bin/bash
# Compiles the build (all of src/main/java but build-excluded.txt, plus stubs/java) into a private
# folder and lists the errors: OUT/kotlin-errors.txt (kotlinc) and OUT/java-errors.txt (javac over
# every Java file, going on past errors; Kotlin classes are found only once Kotlin compiles).
# usage: tools/check.sh OUT
set -u
mkdir -p "${1:-/tmp/check}"; out="$(readlink -f "${1:-/tmp/check}")"
cd "$(dirname "$0")/.."
mvn -o -q compile -DbuildDir="$out/target" > "$out/mvn.log" 2>&1
grep -aE "\.kt:\[[0-9]+,[0-9]+\]" "$out/mvn.log" | sed -E 's/\x1b\[[0-9;]*m//g; s#.*/target/src-included/#src/main/java/#; s#.*/target/stubs-included/##; s#.*\[ERROR\] ##' | sort -u > "$out/kotlin-errors.txt"
cp=$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar ~/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar ~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/*.jar ~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-android/1.7.3/*.jar ~/.m2/repository/androidx/annotation/annotation-jvm/1.8.1/*.jar ~/.m2/repository/androidx/lifecycle/lifecycle-common/2.6.2/*.jar ~/.m2/repository/androidx/arch/core/core-common/2.2.0/*.jar ~/.m2/repository/androidx/room/room-common/2.6.1/*.jar ~/.m2/repository/androidx/datastore/datastore-core/1.0.0/*.jar ~/.m2/repository/androidx/datastore/datastore-preferences-core/1.0.0/*.jar ~/.m2/repository/com/squareup/okhttp3/okhttp/4.12.0/okhttp-4.12.0.jar ~/.m2/repository/com/squareup/okio/okio-jvm/3.6.0/okio-jvm-3.6.0.jar ~/.m2/repository/com/googlecode/libphonenumber/libphonenumber/9.0.45/libphonenumber-9.0.45.jar ~/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar 2>/dev/null | tr '\n' ':')
find "$out/target/src-included" "$out/target/stubs-included/stubs/java" "$out/target/generated-sources/r" -name "*.java" > "$out/java-files.txt"
rm -rf "$out/javac"; mkdir -p "$out/javac"
javac -nowarn -proc:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -XDshould-stop.at=FLOW -d "$out/javac" \
  -cp "$cp$out/target/classes" -sourcepath "" @"$out/java-files.txt" > "$out/javac.log" 2>&1
grep -E "^/.*\.java:[0-9]+: error" "$out/javac.log" | sed "s#$out/target/src-included/#src/main/java/#; s#$out/target/stubs-included/##; s#^$PWD/##" > "$out/java-errors.txt"
echo "kotlin errors: $(wc -l < "$out/kotlin-errors.txt")  java errors: $(wc -l < "$out/java-errors.txt")  (in $out)"
