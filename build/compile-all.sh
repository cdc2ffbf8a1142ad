#!/usr/bin/env bash
# Compiles all of src/main/java (but for the '!' lines of build/sources.txt) with stubs/ and prints the
# compiler errors counted per folder. The whole list is in app/target-all/errors.txt. CI does not run this.
# One run at a time: a second caller waits for the first.
cd "$(dirname "$0")/.."
exec 9>/tmp/wehealthnew-compile-all.lock
flock 9
mkdir -p app/target-all
mvn -B -Pall -pl app -am compile -Dkotlin.compiler.incremental=false > app/target-all/mvn.log 2>&1
python3 build/errors-by-folder.py app/target-all/mvn.log app/target-all/errors.txt
